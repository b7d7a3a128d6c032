package unnamed;

/**
 * mode 0 acts as a document container that accepts any child and continues on every line. mode 1
 * holds a thematic break.
 */
public final class ModeSwitchingStream extends BlockParserBase {

    public final int mode;
    public final MarkdownNode block;

    public ModeSwitchingStream(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.block = new ThematicBreakNode();
                break;
            default:
                this.block = new DocumentNode();
                break;
        }
    }

    private final void handleText(CharSequence s) {
    }

    // Lines are not collected in either mode.
    @Override
    public void addLine(CharSequence input) {
        int mode = this.mode;
    }

    @Override
    public boolean canContain(MarkdownNode child) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.canContain(child);
        }
    }

    @Override
    public final MarkdownNode getDelegate() {
        switch (this.mode) {
            case 0:
                return (DocumentNode) this.block;
            default:
                return (ThematicBreakNode) this.block;
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final BlockContinuation tryContinue(ParseState state) {
        switch (this.mode) {
            case 0:
                // The document block always continues, at the parser's current index.
                return BlockContinuation.atIndex(state.index);
            default:
                // Returning null ends this block after its single line.
                return null;
        }
    }
}
