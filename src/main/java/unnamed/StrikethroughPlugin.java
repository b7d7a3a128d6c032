package unnamed;

import android.text.style.StrikethroughSpan;

import java.util.Arrays;
import java.util.Collection;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;

public final class StrikethroughPlugin extends HtmlTagHandler {
    /**
     * True only when the commonmark strikethrough class can be loaded at runtime.
     */
    public static final boolean STRIKETHROUGH_AVAILABLE;

    static {
        boolean available = false;
        try {
            Class.forName("org.commonmark.ext.gfm.strikethrough.Strikethrough");
            available = true;
        } catch (Throwable ignored) {
        }
        STRIKETHROUGH_AVAILABLE = available;
    }

    public static Object createSpans(MarkdownVisitor visitor) {
        MarkdownVisitorImpl visitorImpl = (MarkdownVisitorImpl) visitor;
        RenderConfiguration configuration = (RenderConfiguration) visitorImpl.configuration;
        SpanProvider spanProvider = configuration.spanProviders.get(Strikethrough.class);
        // With no span provider registered for Strikethrough, no span is applied.
        if (spanProvider == null) {
            return null;
        }
        return spanProvider.getSpans(configuration, (RenderProps) visitorImpl.renderProps);
    }

    @Override
    public final Collection getTags() {
        // Handles the HTML <s> and <del> tags.
        return Arrays.asList("s", "del");
    }

    @Override
    public final void visitNode(MarkdownVisitor visitor, AppUtils renderer, HtmlTag tag) {
        if (tag.isBlock()) {
            // Block tags render their children first, so the span covers the text they produced.
            HtmlTagHandler.visitChildren(visitor, renderer, tag.asBlock());
        }
        // Without the extension a plain StrikethroughSpan is used. With it, the configured
        // provider decides and may return null.
        SpannedStringBuilder.setSpanIfValid((SpannedStringBuilder) ((MarkdownVisitorImpl) visitor).builder, STRIKETHROUGH_AVAILABLE ? createSpans(visitor) : new StrikethroughSpan(), tag.start, tag.end);
    }
}
