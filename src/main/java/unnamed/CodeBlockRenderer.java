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
    public static void visitCodeBlock(RenderVisitorImpl connection, String info, String code, MarkdownNode node) {
        connection.ensureNewLine();
        int start = connection.length();
        SpannedStringBuilder builder = connection.builder;
        builder.appendChar('\u00A0');
        builder.appendChar('\n');
        builder.appendText(code);
        connection.ensureNewLine();
        builder.appendChar('\u00A0');
        connection.setSpans(node, start);
        connection.blockEnd(node);
    }
}
