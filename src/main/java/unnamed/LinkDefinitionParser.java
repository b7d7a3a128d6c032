/*
 * Holds the working state while link reference definitions are read: the paragraph text, the parts
 * of the definition in progress, and the finished definitions in the order they appear.
 * finishReference turns the parts into a LinkReferenceDefinition and resets them, so each new
 * definition starts from empty fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.node.LinkReferenceDefinition;

/**
 * State of ParagraphParser while it reads link reference definitions at the start of a
 * paragraph. state is 1 start of definition, 2 label, 3 destination, 4 start of title, 5 title,
 * 6 plain paragraph.
 */
public final class LinkDefinitionParser {
    public int state = 1;
    public final StringBuilder paragraph = new StringBuilder();
    public final List<LinkReferenceDefinition> definitions = new ArrayList<>();
    public StringBuilder label;
    public String normalizedLabel;
    public String destination;
    public char titleDelimiter;
    public StringBuilder title;
    public boolean referenceValid;

    /**
     * Keeps the definition read so far when it is valid, then clears the parts for the next one.
     * A later definition of the same label does not replace an earlier one.
     */
    public void finishReference() {
        // An invalid reference returns here and its parts are left as they are.
        if (!referenceValid) {
            return;
        }
        // A missing title stays null rather than becoming an empty string.
        String titleText = title != null ? title.toString() : null;
        boolean known = false;
        for (LinkReferenceDefinition definition : definitions) {
            // Labels are compared with plain equality, so they must already be normalized for
            // differently spaced labels to count as the same.
            if (definition.getLabel().equals(normalizedLabel)) {
                known = true;
                break;
            }
        }
        if (!known) {
            definitions.add(new LinkReferenceDefinition(normalizedLabel, destination, titleText));
        }
        label = null;
        referenceValid = false;
        normalizedLabel = null;
        destination = null;
        title = null;
    }
}
