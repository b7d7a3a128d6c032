package unnamed;

import io.noties.markwon.core.CoreProps.ListItemType;

/**
 * 渲染节点。
 */
public final class NodeRenderer implements NodeHandler {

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
    public final void visit(RenderVisitor context, MarkdownNode node) {
        switch (this.kind) {
            case 0: {
                ThematicBreakNode codeBlock = (ThematicBreakNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                connection.ensureNewLine();
                int start = connection.length();
                SpannedStringBuilder builder = (SpannedStringBuilder) connection.builder;
                // The break gets a non-breaking space so its spans cover one character instead of
                // an empty range.
                builder.appendChar('\u00A0');
                connection.setSpans(codeBlock, start);
                connection.blockEnd(codeBlock);
            }
            break;
            case 1: {
                HeadingNode codeBlock = (HeadingNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(codeBlock);
                // Set after the children are visited and before setSpans, so the span factory
                // reads this heading's level and not a value left by a child.
                AppPrefs.HEADING_LEVEL.set((MultiTypeAdapter) connection.renderProps, codeBlock.level);
                connection.setSpans(codeBlock, start);
                connection.blockEnd(codeBlock);
            }
            break;
            case 2: {
                SoftBreakNode space = (SoftBreakNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                SpannedStringBuilder builder = (SpannedStringBuilder) connection.builder;
                // A soft break renders as a single space, not a line break.
                builder.appendChar(' ');
            }
            break;
            case 3: {
                HardBreakNode softBreak = (HardBreakNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                connection.ensureNewLine();
            }
            break;
            case 4: {
                ParagraphNode item = (ParagraphNode) node;
                boolean isTight = false;
                BlockNode listBlock = item.getParentBlock();
                // 紧凑列表中的段落不单独换行
                if (listBlock != null && listBlock.getParent() instanceof ToggleState) {
                    // A paragraph counts as tight only when its block's parent is a ToggleState.
                    // Otherwise it stays loose.
                    isTight = ((ToggleState) listBlock.getParent()).enabled;
                }
                if (!isTight) {
                    RenderVisitorImpl connection = (RenderVisitorImpl) context;
                    connection.ensureNewLine();
                }
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                connection.visitChildren(item);
                AppPrefs.IN_TIGHT_LIST.set((MultiTypeAdapter) connection.renderProps, isTight);
                connection.setSpans(item, start);
                // Tight paragraphs also skip the block end, matching the skipped leading newline.
                if (!isTight) {
                    connection.blockEnd(item);
                }
            }
            break;
            case 5: {
                LinkNode text = (LinkNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                connection.visitChildren(text);
                String literal = text.destination;
                // Set after the children so a nested link cannot leave its own destination behind.
                AppPrefs.LINK_DESTINATION.set((MultiTypeAdapter) connection.renderProps, literal);
                connection.setSpans(text, start);
            }
            break;
            case 6: {
                InlineStyleNode hardLineBreak = (InlineStyleNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                connection.visitChildren(hardLineBreak);
                connection.setSpans(hardLineBreak, start);
            }
            break;
            case 7: {
                InlineSpanNode node2 = (InlineSpanNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                connection.visitChildren(node2);
                connection.setSpans(node2, start);
            }
            break;
            case 8: {
                BlockQuoteNode blockQuote = (BlockQuoteNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(blockQuote);
                connection.setSpans(blockQuote, start);
                connection.blockEnd(blockQuote);
            }
            break;
            case 9: {
                NamedElement element = (NamedElement) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                SpannedStringBuilder builder = (SpannedStringBuilder) connection.builder;
                builder.text.append('\u00A0').append(element.name);
                builder.appendChar('\u00A0');
                connection.setSpans(element, start);
            }
            break;
            case 10: {
                FencedCodeNode link = (FencedCodeNode) node;
                String destination = link.info;
                String title = link.literal;
                // Fenced code passes its info string. Indented code below has none and passes
                // null.
                CodeBlockRenderer.visitCodeBlock((RenderVisitorImpl) context, destination, title, link);
            }
            break;
            case 11: {
                IndentedCodeNode heading = (IndentedCodeNode) node;
                String url = null;
                String title = heading.literal;
                CodeBlockRenderer.visitCodeBlock((RenderVisitorImpl) context, url, title, heading);
            }
            break;
            case 12: {
                ImageNode image = (ImageNode) node;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                SpannedStringBuilder builder = (SpannedStringBuilder) connection.builder;
                RenderConfig visitor = (RenderConfig) connection.config;
                SpanProvider spanFactory = visitor.spanFactories.get(ImageNode.class);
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
                    builder.appendChar('\uFFFC');
                }
                // An image inside a link is flagged, so the span factory can tell it apart.
                boolean isInline = image.getParent() instanceof LinkNode;
                CollectionsUtil imageGetter = visitor.imageProcessor;
                String url = image.destination;
                imageGetter.getClass();
                MultiTypeAdapter tp = (MultiTypeAdapter) connection.renderProps;
                Navigator.DESTINATION.set(tp, url);
                Navigator.IN_LINK.set(tp, isInline);
                // Size is cleared so a value set for an earlier image does not carry over.
                Navigator.SIZE.set(tp, null);
                Object spans = spanFactory.getSpans(visitor, tp);
                SpannedStringBuilder.setSpanIfValid(builder, spans, length1, builder.text.length());
            }
            break;
            case 13: {
                ListItemNode list = (ListItemNode) node;
                RenderProp kindSetter = AppPrefs.LIST_ITEM_TYPE;
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                int start = connection.length();
                MultiTypeAdapter tp = (MultiTypeAdapter) connection.renderProps;
                connection.visitChildren(list);
                BlockNode listBlock = list.getParentBlock();
                if (listBlock instanceof OrderedListNode) {
                    OrderedListNode olist = (OrderedListNode) listBlock;
                    // Read, then increment on the list node, so siblings number consecutively:
                    // start 3 gives 3, 4, 5. Rendering the same tree again continues from the last
                    // number.
                    int number = olist.nextNumber;
                    kindSetter.set(tp, ListItemType.ORDERED);
                    AppPrefs.ORDERED_NUMBER.set(tp, number);
                    olist.nextNumber++;
                } else {
                    kindSetter.set(tp, ListItemType.BULLET);
                    RenderProp countSetter = AppPrefs.BULLET_LEVEL;
                    // 嵌套层级：统计祖先中的列表项数量
                    MarkdownNode node2 = list.getParent();
                    int depth = 0;
                    while (node2 != null) {
                        if (node2 instanceof ListItemNode) {
                            depth++;
                        }
                        node2 = node2.getParent();
                    }
                    // Counting starts at the parent: a top-level item gets 0, an item nested in
                    // one item gets 1.
                    countSetter.set(tp, depth);
                }
                connection.setSpans(list, start);
                // The newline goes only between items, never after the last.
                if (list.getNext() != null) {
                    RenderVisitorImpl connection2 = (RenderVisitorImpl) context;
                    connection2.ensureNewLine();
                }
            }
            break;
            default: {
                // Any other kind renders the node as a generic block.
                RenderVisitorImpl connection = (RenderVisitorImpl) context;
                connection.ensureNewLine();
                int start = connection.length();
                connection.visitChildren(node);
                connection.setSpans(node, start);
                connection.blockEnd(node);
            }
        }
    }

}
