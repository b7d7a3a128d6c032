/*
 * Creates one CitationSpan per citation from the values the visitor stored in RenderProps. The
 * cite id becomes the badge text, and the context plus the two colour resource ids style it. Each
 * of these props must be set before getSpans. For example, cite id 7 yields a badge showing "7".
 */
package com.welbevel.cangjingge.base.util.markdown;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * 引用内容
 *
 */
public final class CitationSpanFactory implements SpanFactory {

    @NotNull
    @Override
    public Object getSpans(@NotNull MarkwonConfiguration configuration,
            @NotNull RenderProps props) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(props, "props");

        int citeId = ((Number) CitationProps.INSTANCE.getCITE_ID().get(props)).intValue();

        Context context = (Context) CitationProps.INSTANCE.getCONTEXT().get(props);
        int bgColor = ((Number) CitationProps.INSTANCE.getBG_COLOR().get(props)).intValue();
        int textColor = ((Number) CitationProps.INSTANCE.getTEXT_COLOR().get(props)).intValue();
        String citeIdStr = String.valueOf(citeId);
        return new CitationSpan(context, bgColor, textColor, citeIdStr);

    }
}
