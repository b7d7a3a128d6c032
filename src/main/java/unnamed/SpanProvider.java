/*
 * Returns the span object for a given SpanRegion and SpanPosition, typed as Object.
 */
package unnamed;

public interface SpanProvider {
    Object getSpans(SpanRegion region, SpanPosition position);
}
