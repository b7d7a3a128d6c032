package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.commonmark.node.Block;
import org.commonmark.node.Heading;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class TextAccumulator extends AbstractBlockParser {
    public final int mode;
    public final Block result;
    public final Serializable buffer;

    public TextAccumulator() {
        this.mode = 1;
        this.result = new IndentedCodeBlock();
        this.buffer = new ArrayList();
    }

    @Override // org.commonmark.parser.block.AbstractBlockParser
    public void addLine(CharSequence charSequence) {
        switch (this.mode) {
            case 1:
                ((ArrayList) this.buffer).add(charSequence);
                return;
            default:
                return;
        }
    }

    @Override // org.commonmark.parser.block.AbstractBlockParser
    public final Block getBlock() {
        switch (this.mode) {
            case 0:
                return (Heading) this.result;
            default:
                return (IndentedCodeBlock) this.result;
        }
    }

    @Override // org.commonmark.parser.block.AbstractBlockParser
    public final BlockContinue tryContinue(ParserState state) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                BlockContinue range = null;
                if (state.getIndent() >= 4) {
                    return BlockContinue.atColumn(state.getColumn() + 4);
                }
                if (state.isBlank()) {
                    range = BlockContinue.atIndex(state.getNextNonSpaceIndex());
                }
                return range;
        }
    }

    // Joins the collected lines, each followed by '\n', leaving out trailing blank lines.
    @Override // org.commonmark.parser.block.AbstractBlockParser
    public void closeBlock() {
        switch (this.mode) {
            case 1:
                ArrayList lines = (ArrayList) this.buffer;
                int last = lines.size() - 1;
                findLast:
                while (last >= 0) {
                    CharSequence line = (CharSequence) lines.get(last);
                    for (int j = 0; j < line.length(); j++) {
                        char ch = line.charAt(j);
                        if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\u000b' && ch != '\f' && ch != '\r') {
                            break findLast;
                        }
                    }
                    last--;
                }
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < last + 1) {
                    sb.append((CharSequence) lines.get(i));
                    sb.append('\n');
                    i++;
                }
                String text = sb.toString();
                ((IndentedCodeBlock) this.result).setLiteral(text);
                return;
            default:
                return;
        }
    }

    @Override // org.commonmark.parser.block.AbstractBlockParser
    public void parseInlines(InlineParser inlineParser) {
        switch (this.mode) {
            case 0:
                inlineParser.parse((String) this.buffer, (Heading) this.result);
                return;
            default:
                return;
        }
    }

    public TextAccumulator(int i, String text) {
        this.mode = 0;
        this.result = new Heading();
        ((Heading) this.result).setLevel(i);
        this.buffer = text;
    }
}
