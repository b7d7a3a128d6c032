/*
 * Parses a CommonMark paragraph block while scanning its opening lines for link reference
 * definitions of the form [label]: destination "title". The state machine is kept in
 * LinkDefinitionParser. Each line goes into that parser's shared paragraph buffer, and the buffer
 * is cleared when a definition is complete up to a line end, so that text does not reach inline
 * parsing. Once a line fails to match, the state becomes 6 and later lines are only appended.
 * parseInlines parses whatever buffer text remains, and closeBlock unlinks the Paragraph node when
 * none remains.
 */
package unnamed;

import java.util.Locale;

import org.commonmark.internal.util.LinkScanner;
import org.commonmark.internal.util.Parsing;
import org.commonmark.node.Block;
import org.commonmark.node.Paragraph;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class ParagraphParser extends AbstractBlockParser
{
    /**
     * The node this parser fills; paragraphState owns the text buffer and the definition progress
     * across addLine calls.
     */
    public final Paragraph block = new Paragraph();
    public final LinkDefinitionParser paragraphState = new LinkDefinitionParser();

    @Override
    public final Block getBlock()
    {
        return block;
    }

    @Override
    public final void addLine(CharSequence line)
    {
        LinkDefinitionParser paragraphState = this.paragraphState;
        StringBuilder sb = paragraphState.paragraph;
        // Lines are joined with '\n', and the first line gets no leading newline.
        if (sb.length() != 0) {
            sb.append('\n');
        }
        sb.append(line);
        int index = 0;
        // states: 1 start of definition, 2 label, 3 destination, 4 start of title, 5 title, 6 plain paragraph
        while (index < line.length()) {
            int nonSpaceIndex;
            // State 1..6 maps to ordinal 0..5, so each nested check selects one state. Ordinal 5,
            // state 6, returns at once, because the line is already appended.
            int ordinal = paragraphState.state - 1;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                // Continues a title: the scan returns where the content stops,
                                // either at the closing delimiter or at the line end, or -1 when
                                // the content is invalid.
                                nonSpaceIndex = LinkScanner.scanLinkTitleContent(line, index, paragraphState.titleDelimiter);
                                if (nonSpaceIndex == -1) {
                                    index = -1;
                                } else {
                                    paragraphState.title.append(line.subSequence(index, nonSpaceIndex));
                                    // Example: with the rest of the line a" and index 0, the scan
                                    // stops at 1. The title gets "a", and nothing follows the
                                    // quote, so the definition completes and the buffer is
                                    // cleared. By contrast, "x" y fails because of the trailing y.
                                    if (nonSpaceIndex < line.length()) {
                                        int titleEndIndex = nonSpaceIndex + 1;
                                        index = Parsing.skipSpaceTab(line, titleEndIndex, line.length());
                                        if (index != line.length()) {
                                            index = -1;
                                        }
                                        else {
                                            paragraphState.referenceValid = true;
                                            paragraphState.finishReference();
                                            sb.setLength(0);
                                            paragraphState.state = 1;
                                        }
                                    } else {
                                        // An unclosed title keeps its newline and continues on the
                                        // next line in state 5.
                                        paragraphState.title.append('\n');
                                        index = nonSpaceIndex;
                                    }
                                }
                            } else if (ordinal == 5) {
                                return;
                            }
                        } else {
                            // After a destination, a line that opens no title ends the pending
                            // definition.
                            index = Parsing.skipSpaceTab(line, index, line.length());
                            if (index >= line.length()) {
                                paragraphState.state = 1;
                            } else {
                                // '"' and '\'' close with themselves, and '(' closes with ')'; any
                                // other character means no title follows.
                                paragraphState.titleDelimiter = '\0';
                                char ch = line.charAt(index);
                                if (ch != '\"' && ch != '\'') {
                                    if (ch == '(') {
                                        paragraphState.titleDelimiter = ')';
                                    }
                                } else {
                                    paragraphState.titleDelimiter = ch;
                                }
                                if (paragraphState.titleDelimiter != '\0') {
                                    paragraphState.state = 5;
                                    paragraphState.title = new StringBuilder();
                                    nonSpaceIndex = index + 1;
                                    index = nonSpaceIndex;
                                    // An opening delimiter at the line end makes the title start
                                    // with a newline.
                                    if (nonSpaceIndex == line.length()) {
                                        paragraphState.title.append('\n');
                                    }
                                }
                                else {
                                    // The index is left unchanged, so the loop re-scans this same
                                    // line in state 1 as a possible new definition.
                                    paragraphState.finishReference();
                                    paragraphState.state = 1;
                                }
                            }
                        }
                    } else {
                        // State 3: spaces and tabs are skipped, then the destination is scanned;
                        // the scan returns the index after it, or -1.
                        int destinationStartIndex = Parsing.skipSpaceTab(line, index, line.length());
                        nonSpaceIndex = LinkScanner.scanLinkDestination(line, destinationStartIndex);
                        if (nonSpaceIndex == -1) {
                            index = -1;
                        }
                        else {
                            // Angle-bracket destinations drop both brackets; for example <a b>
                            // scans to 5, and subSequence(1, 4) gives "a b".
                            String destination = line.charAt(destinationStartIndex) == '<'
                                    ? (line.subSequence(destinationStartIndex + 1, nonSpaceIndex - 1)).toString()
                                    : (line.subSequence(destinationStartIndex, nonSpaceIndex)).toString();
                            paragraphState.destination = destination;
                            index = Parsing.skipSpaceTab(line, nonSpaceIndex, line.length());
                            // A destination at the line end is already a valid definition, so the
                            // buffer is cleared. State 4 still lets the next line supply a title.
                            if (index >= line.length()) {
                                paragraphState.referenceValid = true;
                                sb.setLength(0);
                                paragraphState.state = 4;
                            }
                            else if (index == nonSpaceIndex) {
                                // Text glued to the destination with no space or tab between them,
                                // as in /url"t", is not a definition.
                                index = -1;
                            } else {
                                paragraphState.state = 4;
                            }
                        }
                    }
                } else {
                    // State 2: the scan returns where the label content stops, at ']' or the line
                    // end, or -1.
                    nonSpaceIndex = LinkScanner.scanLinkLabelContent(line, index);
                    if (nonSpaceIndex != -1) {
                        paragraphState.label.append(line, index, nonSpaceIndex);
                        // A label that runs to the line end continues on the next line, with a
                        // newline kept.
                        if (nonSpaceIndex >= line.length()) {
                            paragraphState.label.append('\n');
                            index = nonSpaceIndex;
                        } else if (line.charAt(nonSpaceIndex) == ']') {
                            int labelColonIndex = nonSpaceIndex + 1;
                            // The label needs "]:" directly after it and may hold at most 999
                            // characters.
                            if (labelColonIndex < line.length() && line.charAt(labelColonIndex) == ':'
                                    && paragraphState.label.length() <= 999
                            ) {
                                String rawLabel = paragraphState.label.toString();
                                // The label is trimmed and lowercased with Locale.ROOT so the
                                // result does not depend on the device locale; for example "  Foo
                                // " becomes "foo". Each WHITESPACE match is then replaced by one
                                // space.
                                String lowerLabel = rawLabel.trim().toLowerCase(Locale.ROOT);
                                String label = LabelNormalizer.WHITESPACE.matcher(lowerLabel).replaceAll(" ");
                                // A label that is blank after trimming, such as [ ]:, is not a
                                // definition.
                                if (!label.isEmpty()) {
                                    paragraphState.normalizedLabel = label;
                                    paragraphState.state = 3;
                                    // +2 steps past both ']' and ':'.
                                    int nonSpaceIndex2 = nonSpaceIndex + 2;
                                    index = Parsing.skipSpaceTab(line, nonSpaceIndex2, line.length());
                                } else {
                                    index = -1;
                                }
                            } else {
                                index = -1;
                            }
                        } else {
                            index = -1;
                        }
                    } else {
                        index = -1;
                    }
                }
            } else {
                // State 1: optional spaces and tabs, then '[' must follow.
                nonSpaceIndex = Parsing.skipSpaceTab(line, index, line.length());
                if (nonSpaceIndex < line.length() && line.charAt(nonSpaceIndex) == '[') {
                    paragraphState.state = 2;
                    paragraphState.label = new StringBuilder();
                    index = nonSpaceIndex + 1;
                    // A '[' at the line end means the label starts on the next line with a
                    // newline.
                    if (index >= line.length()) {
                        paragraphState.label.append('\n');
                    }
                }
                else {
                    index = -1;
                }
            }
            // Any failure ends definition scanning for the whole paragraph, and the line stays in
            // the buffer as plain text.
            if (index == -1) {
                paragraphState.state = 6;
                return;
            }
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState state)
    {
        // A blank line ends the paragraph (null means no continuation); any other line continues
        // at the current index.
        boolean blank = state.isBlank();
        if (!blank) {
            return BlockContinue.atIndex(state.getIndex());
        } else {
            return null;
        }
    }

    @Override
    public final void parseInlines(InlineParser inlineParser)
    {
        StringBuilder sb = this.paragraphState.paragraph;
        // An empty buffer, such as one left by a block made only of definitions, skips inline
        // parsing.
        if (sb.length() > 0) {
            inlineParser.parse(sb.toString(), block);
        }
    }

    @Override
    public final void closeBlock()
    {
        StringBuilder sb = paragraphState.paragraph;
        if (sb.length() == 0) {
            // A paragraph left with no text is removed from the document tree.
            block.unlink();
        }
    }
}
