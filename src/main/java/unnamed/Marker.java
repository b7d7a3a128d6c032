/*
 * Declares no members of its own beyond those of BaseMarker.
 */
package unnamed;

public interface Marker extends BaseMarker {
}
