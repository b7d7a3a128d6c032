/*
 * Renders one parsed Markdown node into the visitor's spanned text, choosing the behavior from
 * kind. Most branches follow the same sequence: optionally start a new line, note the current text
 * length, render the children, set node-specific render props, apply spans from that start to the
 * current end, and optionally close the block. Props are set after the children are visited
 * because they live in one shared props object that nested nodes also write, so setting them last
 * keeps this node's values in place when its spans are created.
 */
package unnamed;

import io.noties.markwon.core.CoreProps.ListItemType;

/**
 * 渲染节点。
 */
public final class NodeRenderer implements NodeHandler {

    public final int kind;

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
                ThematicBreakNode thematicBreak = (ThematicBreakNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                visitor.ensureNewLine();
                int start = visitor.length();
                SpannedStringBuilder builder = (SpannedStringBuilder) visitor.builder;
                // A no-break space gives the thematic break one character for its span to cover,
                // since it has no children of its own.
                builder.appendChar('\u00A0');
                visitor.setSpans(thematicBreak, start);
                visitor.blockEnd(thematicBreak);
            }
            break;
            case 1: {
                HeadingNode heading = (HeadingNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                visitor.ensureNewLine();
                int start = visitor.length();
                visitor.visitChildren(heading);
                AppPrefs.HEADING_LEVEL.set((MultiTypeAdapter) visitor.renderProps, heading.level);
                visitor.setSpans(heading, start);
                visitor.blockEnd(heading);
            }
            break;
            case 2: {
                SoftBreakNode softBreak = (SoftBreakNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                SpannedStringBuilder builder = (SpannedStringBuilder) visitor.builder;
                // A soft break becomes a single space with no new line or spans.
                builder.appendChar(' ');
            }
            break;
            case 3: {
                HardBreakNode hardBreak = (HardBreakNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                // A hard break only forces a new line; it adds no spans.
                visitor.ensureNewLine();
            }
            break;
            case 4: {
                ParagraphNode paragraph = (ParagraphNode) node;
                boolean isTight = false;
                // The paragraph counts as tight only when its parent block's parent is a
                // ToggleState that is enabled; tight paragraphs skip the leading new line and the
                // block end, so list items stay compact.
                BlockNode listBlock = paragraph.getParentBlock();
                // 紧凑列表中的段落不单独换行
                if (listBlock != null && listBlock.getParent() instanceof ToggleState) {
                    isTight = ((ToggleState) listBlock.getParent()).enabled;
                }
                if (!isTight) {
                    RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                    visitor.ensureNewLine();
                }
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                visitor.visitChildren(paragraph);
                AppPrefs.IN_TIGHT_LIST.set((MultiTypeAdapter) visitor.renderProps, isTight);
                visitor.setSpans(paragraph, start);
                if (!isTight) {
                    visitor.blockEnd(paragraph);
                }
            }
            break;
            case 5: {
                LinkNode link = (LinkNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                visitor.visitChildren(link);
                // The link's destination reaches the span factories through the props, and the
                // span covers only the link's rendered children.
                String destination = link.destination;
                AppPrefs.LINK_DESTINATION.set((MultiTypeAdapter) visitor.renderProps, destination);
                visitor.setSpans(link, start);
            }
            break;
            case 6: {
                InlineStyleNode emphasis = (InlineStyleNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                visitor.visitChildren(emphasis);
                visitor.setSpans(emphasis, start);
            }
            break;
            case 7: {
                InlineSpanNode strongEmphasis = (InlineSpanNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                visitor.visitChildren(strongEmphasis);
                visitor.setSpans(strongEmphasis, start);
            }
            break;
            case 8: {
                BlockQuoteNode blockQuote = (BlockQuoteNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                visitor.ensureNewLine();
                int start = visitor.length();
                visitor.visitChildren(blockQuote);
                visitor.setSpans(blockQuote, start);
                visitor.blockEnd(blockQuote);
            }
            break;
            case 9: {
                NamedElement element = (NamedElement) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                SpannedStringBuilder builder = (SpannedStringBuilder) visitor.builder;
                // The name is padded with a no-break space on each side, e.g. a name "x" renders
                // as three characters, all covered by the span.
                builder.text.append('\u00A0').append(element.name);
                builder.appendChar('\u00A0');
                visitor.setSpans(element, start);
            }
            break;
            case 10: {
                FencedCodeNode fencedCode = (FencedCodeNode) node;
                // Fenced code passes its info string; indented code below passes null because it
                // has none.
                String info = fencedCode.info;
                String code = fencedCode.literal;
                CodeBlockRenderer.visitCodeBlock((RenderVisitorImpl) context, info, code, fencedCode);
            }
            break;
            case 11: {
                IndentedCodeNode indentedCode = (IndentedCodeNode) node;
                String info = null;
                String code = indentedCode.literal;
                CodeBlockRenderer.visitCodeBlock((RenderVisitorImpl) context, info, code, indentedCode);
            }
            break;
            case 12: {
                ImageNode image = (ImageNode) node;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                SpannedStringBuilder builder = (SpannedStringBuilder) visitor.builder;
                RenderConfig config = (RenderConfig) visitor.config;
                SpanProvider spanFactory = config.spanFactories.get(ImageNode.class);
                // With no span factory registered for images, only the alt text is rendered, with
                // no image span.
                if (spanFactory == null) {
                    visitor.visitChildren(image);
                    return;
                }
                // altStart and altEnd bracket the alt text; e.g. alt "cat" starting at 10 gives 10
                // to 13, and the image span later covers that range.
                int altStart = visitor.length();
                visitor.visitChildren(image);
                int altEnd = visitor.length();
                // 图片没有替代文本时插入占位字符
                if (altStart == altEnd) {
                    // For example, empty alt text leaves altStart == altEnd. U+FFFC gives the span
                    // one character.
                    builder.appendChar('\uFFFC');
                }
                // The image counts as inside a link only when its direct parent is a link node.
                boolean isInline = image.getParent() instanceof LinkNode;
                CollectionsUtil imageGetter = config.imageProcessor;
                String url = image.destination;
                imageGetter.getClass();
                MultiTypeAdapter props = (MultiTypeAdapter) visitor.renderProps;
                Navigator.DESTINATION.set(props, url);
                Navigator.IN_LINK.set(props, isInline);
                // Size is reset to null so a value left in the shared props by an earlier image is
                // not reused.
                Navigator.SIZE.set(props, null);
                Object spans = spanFactory.getSpans(config, props);
                // The span runs from altStart to the current end, which includes the placeholder
                // when one was added.
                SpannedStringBuilder.setSpanIfValid(builder, spans, altStart, builder.text.length());
            }
            break;
            case 13: {
                ListItemNode listItem = (ListItemNode) node;
                RenderProp kindSetter = AppPrefs.LIST_ITEM_TYPE;
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                int start = visitor.length();
                MultiTypeAdapter props = (MultiTypeAdapter) visitor.renderProps;
                visitor.visitChildren(listItem);
                BlockNode listBlock = listItem.getParentBlock();
                if (listBlock instanceof OrderedListNode) {
                    OrderedListNode orderedList = (OrderedListNode) listBlock;
                    // Ordered items take the list's current counter and then advance it; e.g. a
                    // counter of 3 numbers this item 3 and leaves 4 for the next item.
                    int number = orderedList.nextNumber;
                    kindSetter.set(props, ListItemType.ORDERED);
                    AppPrefs.ORDERED_NUMBER.set(props, number);
                    orderedList.nextNumber++;
                } else {
                    kindSetter.set(props, ListItemType.BULLET);
                    RenderProp countSetter = AppPrefs.BULLET_LEVEL;
                    // 嵌套层级：统计祖先中的列表项数量
                    MarkdownNode ancestor = listItem.getParent();
                    // Depth counts ListItemNode ancestors: a top-level item gets 0, and an item
                    // nested inside one other item gets 1.
                    int depth = 0;
                    while (ancestor != null) {
                        if (ancestor instanceof ListItemNode) {
                            depth++;
                        }
                        ancestor = ancestor.getParent();
                    }
                    countSetter.set(props, depth);
                }
                visitor.setSpans(listItem, start);
                // A new line follows only when another sibling comes next, so the last item adds
                // no trailing break.
                if (listItem.getNext() != null) {
                    visitor.ensureNewLine();
                }
            }
            break;
            default: {
                // Any other node is treated as a generic block: new line, children, spans, block
                // end.
                RenderVisitorImpl visitor = (RenderVisitorImpl) context;
                visitor.ensureNewLine();
                int start = visitor.length();
                visitor.visitChildren(node);
                visitor.setSpans(node, start);
                visitor.blockEnd(node);
            }
        }
    }

}
