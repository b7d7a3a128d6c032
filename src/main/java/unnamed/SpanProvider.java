package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;

public interface SpanProvider {
    /**
     * Returns the spans for region at position. The result type is left to implementations.
     */
    Object getSpans(MarkwonConfiguration region, RenderProps position);
}
