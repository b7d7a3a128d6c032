/*
 * Stateless utility with a private constructor; its one method writes a code block into the
 * visitor's builder and marks the block's range.
 */
package unnamed;

/**
 * Draws a code block (as markwon's CorePlugin.visitCodeBlock).
 */
public final class CodeBlockRenderer {
    private CodeBlockRenderer() {
    }

    /**
     * On a line of its own: a non-breaking space, a newline, the code, then another non-breaking
     * space, so the block's spans cover a blank line above and below the code. info (the fence's
     * info string, null for indented code) is not drawn.
     */
    public static void visitCodeBlock(RenderVisitorImpl visitor, String info, String code, MarkdownNode node) {
        visitor.ensureNewLine();
        // start is taken before the padding characters, so setSpans covers them as well as the
        // code.
        int start = visitor.length();
        SpannedStringBuilder builder = visitor.builder;
        builder.appendChar('\u00A0');
        builder.appendChar('\n');
        builder.appendText(code);
        // The second ensureNewLine puts the closing space on its own line even when the code lacks
        // a trailing newline.
        visitor.ensureNewLine();
        builder.appendChar('\u00A0');
        visitor.setSpans(node, start);
        visitor.blockEnd(node);
    }
}
