/*
 * Picks its block in the constructor from mode and returns it from getBlock. canContain,
 * isContainer and tryContinue switch on the same mode: mode 0 keeps a Document open and hands
 * every line on, while other modes fall back to AbstractBlockParser's defaults.
 */
package unnamed;

import org.commonmark.node.Block;
import org.commonmark.node.Document;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

/**
 * mode 0 acts as a document container that accepts any child and continues on every line. mode 1
 * holds a thematic break.
 */
public final class ModeBlockParser extends AbstractBlockParser {

    public final int mode;
    public final Block block;

    public ModeBlockParser(int mode) {
        this.mode = mode;
        // Every mode except 1 builds a Document.
        switch (mode) {
            case 1:
                this.block = new ThematicBreak();
                break;
            default:
                this.block = new Document();
                break;
        }
    }

    private final void handleText(CharSequence s) {
    }

    // Lines are not collected in either mode.
    @Override
    public void addLine(CharSequence input) {
    }

    @Override
    public boolean canContain(Block child) {
        switch (this.mode) {
            case 0:
                // Accepting any child lets the parser nest every block type under the Document.
                return true;
            default:
                // AbstractBlockParser refuses children by default, so a thematic break holds none.
                return super.canContain(child);
        }
    }

    @Override
    public final Block getBlock() {
        switch (this.mode) {
            case 0:
                return (Document) this.block;
            default:
                return (ThematicBreak) this.block;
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
    public final BlockContinue tryContinue(ParserState state) {
        switch (this.mode) {
            case 0:
                // The document block always continues, at the parser's current index.
                return BlockContinue.atIndex(state.getIndex());
            default:
                // Returning null ends this block after its single line.
                return null;
        }
    }
}
