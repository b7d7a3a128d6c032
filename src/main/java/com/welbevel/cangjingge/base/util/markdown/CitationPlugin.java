/*
 * Adds inline citations to Markwon: the parser gets a CitationNodeProcessor for '@' delimiters,
 * and the visitor renders each CitationNode as its cite id text followed by a space. Two span
 * factories registered for CitationNode decorate that text. Before asking for spans, the visitor
 * writes the group index, cite id, context and colour resource ids into RenderProps, because the
 * factories read them from there. The link form "group-cite" built in createSpan is split again by
 * onCitationClick before onClick is called.
 */
package com.welbevel.cangjingge.base.util.markdown;

import android.content.Context;

import androidx.annotation.ColorRes;

import io.noties.markwon.core.spans.LinkSpan;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.MarkwonVisitor.NodeVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

import unnamed.CallbackSpanFactory;
import unnamed.SwitchFunction;

/**
 * 引用插件
 */
public final class CitationPlugin extends AbstractMarkwonPlugin {
    private final Context context;
    private final int bgColor;
    private final int textColor;
    /**
     * Receives (groupIndex, citeId) parsed back from a clicked citation link.
     */
    private final Function2<Integer, Integer, Unit> onClick;

    /**
     * bgColor and textColor are colour resource ids, not colour ints; CitationSpan resolves them
     * through Resources.getColor.
     */
    public CitationPlugin(@NotNull Context context, @ColorRes int bgColor, @ColorRes int textColor,
            @NotNull Function2<Integer, Integer, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.context = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.onClick = onClick;
    }

    /**
     * Static bridge that lets other classes reach the private onCitationClick.
     */
    public static Unit invokeCitationClick(CitationPlugin plugin, String link) {
        return onCitationClick(plugin, link);
    }

    /**
     * Static bridge that lets other classes reach the private createSpan.
     */
    public static Object invokeCreateSpan(CitationPlugin plugin, MarkwonConfiguration configuration,
            RenderProps props) {
        return createSpan(plugin, configuration, props);
    }

    @Override
    public void configureParser(@NotNull Parser.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        CitationNodeProcessor processor = new CitationNodeProcessor();
        // Makes the parser treat a pair of '@' delimiters as a possible citation.
        builder.customDelimiterProcessor(processor);
    }

    @Override
    public void configureSpansFactory(@NotNull MarkwonSpansFactory.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // setFactory replaces any factory already set for CitationNode, and appendFactory adds a
        // second one after it, so both sets of spans apply to the same text.
        CitationSpanFactory factory = new CitationSpanFactory();
        builder.setFactory(CitationNode.class, factory);
        builder.appendFactory(CitationNode.class,
                new CallbackSpanFactory(0, this));
    }

    @Override
    public void configureVisitor(@NotNull MarkwonVisitor.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        NodeVisitor citationVisitor = new NodeVisitor() {

            @Override
            public void visit(MarkwonVisitor visitor, Node node) {
                // The cast holds because this visitor is registered only for CitationNode.
                visit(visitor, (CitationNode) node);
            }

            public final void visit(MarkwonVisitor visitor, CitationNode citationNode) {
                Intrinsics.checkNotNullParameter(visitor, "visitor");
                Intrinsics.checkNotNullParameter(citationNode, "iconNode");

                SpannableBuilder spannable = visitor.builder();
                MarkwonConfiguration configuration = visitor.configuration();
                SpanFactory spanProvider = configuration.spansFactory().get(CitationNode.class);

                // With no factory for CitationNode, no label is written and only the node's
                // children are visited.
                if (spanProvider == null) {
                    visitor.visitChildren(citationNode);
                } else {
                    int citeId = citationNode.getCiteId(); // 引用id
                    int groupIndex = citationNode.getGroupIndex(); // 分组下标

                    // The start offset is taken before appending, so the spans cover exactly the
                    // cite id text.
                    int start = visitor.length();

                    RenderProps renderProps = visitor.renderProps();

                    CitationProps props = CitationProps.INSTANCE;
                    // These props must be set before getSpans, because both factories read them
                    // from renderProps.
                    props.getGROUP_INDEX().set(renderProps, Integer.valueOf(groupIndex));
                    props.getCITE_ID().set(renderProps, Integer.valueOf(citeId));

                    props.getCONTEXT().set(renderProps, context);
                    props.getBG_COLOR().set(renderProps, Integer.valueOf(bgColor));
                    props.getTEXT_COLOR().set(renderProps, Integer.valueOf(textColor));
                    // For example, cite id 12 is appended as the label "12".
                    String citeIdText = String.valueOf(citeId);

                    spannable.append(citeIdText);

                    // The spans run from start to the current end, so the space added next stays
                    // outside them.
                    SpannableBuilder.setSpans(spannable, spanProvider.getSpans(configuration, renderProps), start,
                            spannable.length());
                    spannable.append(' ');
                }
            }
        };
        builder.on(CitationNode.class, citationVisitor);
    }

    private static final Object createSpan(CitationPlugin plugin,
            MarkwonConfiguration configuration,
            RenderProps props) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(props, "props");

        // These read back the values that the visitor stored before it called getSpans.
        int groupIndex = ((Number) CitationProps.INSTANCE.getGROUP_INDEX().get(props)).intValue();
        int citeId = ((Number) CitationProps.INSTANCE.getCITE_ID().get(props)).intValue();

        // For example, group 3 and cite 12 give the link "3-12".
        String dest = groupIndex + "-" + citeId;
        return new LinkSpan(configuration.theme(), dest,
                new CallbackLinkResolver(new SwitchFunction(1, plugin)));
    }

    private static final Unit onCitationClick(CitationPlugin plugin, String link) {
        Intrinsics.checkNotNullParameter(link, "it");
        // With no limit, "3-12" splits into ["3", "12"], which are parsed back into the group
        // index and the cite id.
        List list = StringsKt.split(link, new char[]{'-'}, false, 0);

        int groupIndex = Integer.parseInt((String) list.get(0));
        int citeId = Integer.parseInt((String) list.get(1));
        plugin.onClick.invoke(groupIndex, citeId);

        return Unit.INSTANCE;
    }
}
