package com.welbevel.cangjingge.base.util.markdown;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import unnamed.Intrinsics;
import unnamed.MarkwonConfiguration;
import unnamed.RenderProps;
import unnamed.SpanProvider;

/**
 * 引用内容
 *
 */
public final class CitationSpanFactory implements SpanProvider {

    @NotNull
    @Override
    public Object getSpans(@NotNull MarkwonConfiguration configuration,
            @NotNull RenderProps props) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(props, "props");

        // Reads the values the citation visitor stored just before getSpans. A new span is made
        // for each node, labelled with its cite id.
        int citeId = ((Number) CitationProps.INSTANCE.getCITE_ID().get(props)).intValue();

        Context context = (Context) CitationProps.INSTANCE.getCONTEXT().get(props);
        int bgColor = ((Number) CitationProps.INSTANCE.getBG_COLOR().get(props)).intValue();
        int textColor = ((Number) CitationProps.INSTANCE.getTEXT_COLOR().get(props)).intValue();
        String citeIdStr = String.valueOf(citeId);
        CitationSpan citationSpan =
                new CitationSpan(context, bgColor, textColor, citeIdStr);

        return citationSpan;

    }
}
