package unnamed;

/**
 * The render configuration handed to a SpanProvider (RenderConfig).
 */
public interface SpanRegion {
}
