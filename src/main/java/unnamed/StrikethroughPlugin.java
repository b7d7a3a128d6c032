/*
 * Handles the HTML s and del tags for Markwon by applying strikethrough spans over each tag's
 * range. A static check, run once at class load, records whether the commonmark strikethrough
 * class can be loaded. If it can, spans come from the configuration's span factory for
 * Strikethrough; otherwise a plain StrikethroughSpan is used.
 */
package unnamed;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.MarkwonHtmlRenderer;
import io.noties.markwon.html.TagHandler;

import java.util.Arrays;
import java.util.Collection;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;

public final class StrikethroughPlugin extends TagHandler {
    public static final boolean STRIKETHROUGH_AVAILABLE;

    static {
        boolean available = false;
        try {
            // Catching Throwable also covers linkage errors such as NoClassDefFoundError, so a
            // missing extension leaves the flag false instead of failing class loading.
            Class.forName("org.commonmark.ext.gfm.strikethrough.Strikethrough");
            available = true;
        } catch (Throwable ignored) {
        }
        STRIKETHROUGH_AVAILABLE = available;
    }

    public static Object createSpans(MarkwonVisitor visitor) {
        MarkwonConfiguration configuration = visitor.configuration();
        SpanFactory spanProvider = configuration.spansFactory().get(Strikethrough.class);
        // Returns null when no span factory is registered for Strikethrough.
        if (spanProvider == null) {
            return null;
        }
        return spanProvider.getSpans(configuration, visitor.renderProps());
    }

    @Override
    public final Collection supportedTags() {
        return Arrays.asList("s", "del");
    }

    @Override
    public final void handle(MarkwonVisitor visitor, MarkwonHtmlRenderer renderer, HtmlTag tag) {
        if (tag.isBlock()) {
            // For block tags, the children are visited first, so nested tags receive their spans
            // before this span covers start to end.
            TagHandler.visitChildren(visitor, renderer, tag.getAsBlock());
        }
        SpannableBuilder.setSpans(visitor.builder(), STRIKETHROUGH_AVAILABLE ? createSpans(visitor) : new StrikethroughSpan(), tag.start(), tag.end());
    }
}
