package com.welbevel.cangjingge.base.util.markdown;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * 引用处理
 */
public final class CitationNodeProcessor implements DelimiterProcessor {

    /**
     * Builds a CitationNode only when exactly one text node lies between the two '@' delimiters,
     * that text matches NODE_PATTERN in full, and both groups parse as ints. In any other case the
     * nodes are left untouched.
     * The two '@' are then put back as text.
     */
    @Override
    public void process(@NotNull Text opener, @NotNull Text closer,
            int delimiterUse) {
        Intrinsics.checkNotNullParameter(opener, "opener");
        Intrinsics.checkNotNullParameter(closer, "closer");
        // only a single text node may sit between the delimiters
        Node next = opener.getNext();
        if (next instanceof Text && ((Text) next).getNext() == closer) {
            // literal between the delimiters
            String text = ((Text) next).getLiteral();
            if (!TextUtils.isEmpty(text)) {
                Matcher matcher = CitationNode.Companion.getNODE_PATTERN().matcher(text);
                if (matcher.matches()) {
                    String groupIndexText = matcher.group(1);
                    if (groupIndexText != null) {
                        Number groupNumber = StringsKt.toIntOrNull(groupIndexText);
                        if (groupNumber != null) {
                            // Example: groups "2" and "7" give CitationNode(2, 7).
                            int groupIndex = groupNumber.intValue();
                            String citeIdText = matcher.group(2);
                            if (citeIdText != null) {
                                Number citeNumber = StringsKt.toIntOrNull(citeIdText);
                                if (citeNumber != null) {
                                    int citeId = citeNumber.intValue();

                                    CitationNode citationNode = new CitationNode(groupIndex, citeId);
                                    // The new node goes before the opener, and the matched text is
                                    // then unlinked, so the numbers do not appear twice.
                                    opener.insertBefore(citationNode);

                                    next.unlink();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Not a citation, such as two e-mail addresses: the parser has already taken both '@'.
        opener.insertAfter(new Text("@"));
        closer.insertBefore(new Text("@"));
    }

    /**
     * Consumes one '@' from each side when both runs have at least one. It returns 0, matching
     * nothing, when either run is empty.
     */
    @Override
    public int getDelimiterUse(@NotNull DelimiterRun opener, @NotNull DelimiterRun closer) {
        Intrinsics.checkNotNullParameter(opener, "opener");
        Intrinsics.checkNotNullParameter(closer, "closer");
        return (opener.length() < 1 || closer.length() < 1) ? 0 : 1;
    }

    @Override
    public char getOpeningCharacter() {
        return '@';
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public char getClosingCharacter() {
        return '@';
    }
}
