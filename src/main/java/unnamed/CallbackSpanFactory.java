/*
 * Markwon SpanFactory that stores a kind code and an untyped target, and builds spans from them
 * each time a node is rendered.
 */
package unnamed;

import com.welbevel.cangjingge.base.util.markdown.CitationPlugin;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/**
 * Span factory whose work depends on kind. 0: the clickable link span of a citation marker, built
 * by the CitationPlugin passed as target.
 */
public final class CallbackSpanFactory implements SpanFactory {
    public final int kind;
    public final Object target;

    public CallbackSpanFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        // Every kind takes the default branch, so target must be a CitationPlugin, or the cast
        // throws ClassCastException on the first render.
        switch (this.kind) {
            default:
                return CitationPlugin.invokeCreateSpan((CitationPlugin) this.target, configuration, props);
        }
    }
}
