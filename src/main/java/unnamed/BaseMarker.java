package unnamed;

/**
 * Marker interface without members; Marker extends it.
 */
public interface BaseMarker {
}
