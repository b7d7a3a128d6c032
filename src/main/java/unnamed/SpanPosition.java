package unnamed;

/**
 * The render properties of the node being drawn, handed to a SpanProvider (a MultiTypeAdapter of
 * type 9, whose map RenderProp writes).
 */
public interface SpanPosition {
}
