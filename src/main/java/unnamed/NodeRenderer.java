package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.Prop;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.destination.ImageDestinationProcessor;
import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.ThematicBreak;

/**
 * 渲染节点。
 */
public final class NodeRenderer implements MarkwonVisitor.NodeVisitor {

    public final int kind;

    /**
     * kind picks the node type handled. Each case casts node to that type, so a mismatched kind
     * throws ClassCastException.
     */
    public NodeRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * 渲染节点。
     */
    @Override
    public final void visit(MarkwonVisitor context, Node node) {
        switch (this.kind) {
            case 0: {
                ThematicBreak codeBlock = (ThematicBreak) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                connection.ensureNewLine();
                int start = connection.length();
                SpannableBuilder builder = connection.builder();
                // The break gets a non-breaking space so its spans cover one character instead of
                // an empty range.
                builder.append('\u00A0');
                connection.setSpansForNodeOptional(codeBlock, start);
                connection.blockEnd(codeBlock);
            }
            break;
            case 1: {
                Heading codeBlock = (Heading) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(codeBlock);
                // Set after the children are visited and before setSpans, so the span factory
                // reads this heading's level and not a value left by a child.
                CoreProps.HEADING_LEVEL.set(connection.renderProps(), codeBlock.getLevel());
                connection.setSpansForNodeOptional(codeBlock, start);
                connection.blockEnd(codeBlock);
            }
            break;
            case 2: {
                SoftLineBreak space = (SoftLineBreak) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                SpannableBuilder builder = connection.builder();
                // A soft break renders as a single space, not a line break.
                builder.append(' ');
            }
            break;
            case 3: {
                HardLineBreak softBreak = (HardLineBreak) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                connection.ensureNewLine();
            }
            break;
            case 4: {
                Paragraph item = (Paragraph) node;
                boolean isTight = false;
                Block listBlock = item.getParent();
                // 紧凑列表中的段落不单独换行
                if (listBlock != null && listBlock.getParent() instanceof ListBlock) {
                    // A paragraph counts as tight only when its block's parent is a tight ListBlock.
                    // Otherwise it stays loose.
                    isTight = ((ListBlock) listBlock.getParent()).isTight();
                }
                if (!isTight) {
                    MarkwonVisitor connection = (MarkwonVisitor) context;
                    connection.ensureNewLine();
                }
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                connection.visitChildren(item);
                CoreProps.PARAGRAPH_IS_IN_TIGHT_LIST.set(connection.renderProps(), isTight);
                connection.setSpansForNodeOptional(item, start);
                // Tight paragraphs also skip the block end, matching the skipped leading newline.
                if (!isTight) {
                    connection.blockEnd(item);
                }
            }
            break;
            case 5: {
                Link text = (Link) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                connection.visitChildren(text);
                String literal = text.getDestination();
                // Set after the children so a nested link cannot leave its own destination behind.
                CoreProps.LINK_DESTINATION.set(connection.renderProps(), literal);
                connection.setSpansForNodeOptional(text, start);
            }
            break;
            case 6: {
                StrongEmphasis hardLineBreak = (StrongEmphasis) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                connection.visitChildren(hardLineBreak);
                connection.setSpansForNodeOptional(hardLineBreak, start);
            }
            break;
            case 7: {
                Emphasis node2 = (Emphasis) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                connection.visitChildren(node2);
                connection.setSpansForNodeOptional(node2, start);
            }
            break;
            case 8: {
                BlockQuote blockQuote = (BlockQuote) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(blockQuote);
                connection.setSpansForNodeOptional(blockQuote, start);
                connection.blockEnd(blockQuote);
            }
            break;
            case 9: {
                NamedElement element = (NamedElement) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                SpannableBuilder builder = connection.builder();
                builder.append('\u00A0').append(element.name);
                builder.append('\u00A0');
                connection.setSpansForNodeOptional(element, start);
            }
            break;
            case 10: {
                FencedCodeBlock link = (FencedCodeBlock) node;
                String destination = link.getInfo();
                String title = link.getLiteral();
                // Fenced code passes its info string. Indented code below has none and passes
                // null.
                visitCodeBlock((MarkwonVisitor) context, destination, title, link);
            }
            break;
            case 11: {
                IndentedCodeBlock heading = (IndentedCodeBlock) node;
                String url = null;
                String title = heading.getLiteral();
                visitCodeBlock((MarkwonVisitor) context, url, title, heading);
            }
            break;
            case 12: {
                Image image = (Image) node;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                SpannableBuilder builder = connection.builder();
                MarkwonConfiguration visitor = connection.configuration();
                SpanFactory spanFactory = visitor.spansFactory().get(Image.class);
                // Without an image span factory, only the alt text is rendered and no span is set.
                if (spanFactory == null) {
                    connection.visitChildren(image);
                    return;
                }
                int length1 = connection.length();
                connection.visitChildren(image);
                int length2 = connection.length();
                // 图片没有替代文本时插入占位字符
                if (length1 == length2) {
                    // For example, empty alt text leaves length1 == length2. U+FFFC gives the span
                    // one character.
                    builder.append('\uFFFC');
                }
                // An image inside a link is flagged, so the span factory can tell it apart.
                boolean isInline = image.getParent() instanceof Link;
                ImageDestinationProcessor imageGetter = visitor.imageDestinationProcessor();
                String url = image.getDestination();
                imageGetter.getClass();
                RenderProps tp = connection.renderProps();
                ImageProps.DESTINATION.set(tp, url);
                ImageProps.REPLACEMENT_TEXT_IS_LINK.set(tp, isInline);
                // Size is cleared so a value set for an earlier image does not carry over.
                ImageProps.IMAGE_SIZE.set(tp, null);
                Object spans = spanFactory.getSpans(visitor, tp);
                SpannableBuilder.setSpans(builder, spans, length1, builder.length());
            }
            break;
            case 13: {
                ListItem list = (ListItem) node;
                Prop kindSetter = CoreProps.LIST_ITEM_TYPE;
                MarkwonVisitor connection = (MarkwonVisitor) context;
                int start = connection.length();
                RenderProps tp = connection.renderProps();
                connection.visitChildren(list);
                Block listBlock = list.getParent();
                if (listBlock instanceof OrderedList) {
                    OrderedList olist = (OrderedList) listBlock;
                    // Read, then increment on the list node, so siblings number consecutively:
                    // start 3 gives 3, 4, 5. Rendering the same tree again continues from the last
                    // number.
                    int number = olist.getStartNumber();
                    kindSetter.set(tp, CoreProps.ListItemType.ORDERED);
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.set(tp, number);
                    olist.setStartNumber(olist.getStartNumber() + 1);
                } else {
                    kindSetter.set(tp, CoreProps.ListItemType.BULLET);
                    Prop countSetter = CoreProps.BULLET_LIST_ITEM_LEVEL;
                    // 嵌套层级：统计祖先中的列表项数量
                    Node node2 = list.getParent();
                    int depth = 0;
                    while (node2 != null) {
                        if (node2 instanceof ListItem) {
                            depth++;
                        }
                        node2 = node2.getParent();
                    }
                    // Counting starts at the parent: a top-level item gets 0, an item nested in
                    // one item gets 1.
                    countSetter.set(tp, depth);
                }
                connection.setSpansForNodeOptional(list, start);
                // The newline goes only between items, never after the last.
                if (list.getNext() != null) {
                    MarkwonVisitor connection2 = (MarkwonVisitor) context;
                    connection2.ensureNewLine();
                }
            }
            break;
            default: {
                // Any other kind renders the node as a generic block.
                MarkwonVisitor connection = (MarkwonVisitor) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(node);
                connection.setSpansForNodeOptional(node, start);
                connection.blockEnd(node);
            }
        }
    }


    // CorePlugin's code block rendering (package-private there): info line, highlighted code, spans.
    private static void visitCodeBlock(MarkwonVisitor visitor, String info, String code, Node node) {
        visitor.blockStart(node);
        int length = visitor.length();
        visitor.builder().append('\u00a0').append('\n').append(visitor.configuration().syntaxHighlight().highlight(info, code));
        visitor.ensureNewLine();
        visitor.builder().append('\u00a0');
        CoreProps.CODE_BLOCK_INFO.set(visitor.renderProps(), info);
        visitor.setSpansForNodeOptional(node, length);
        visitor.blockEnd(node);
    }
}
