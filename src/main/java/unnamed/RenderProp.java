/*
 * Acts as a map key by object identity, because equals is not overridden. Two props with the same
 * name are therefore different keys.
 */
package unnamed;

import java.util.Map;

/**
 * One render property of the node being drawn (as markwon's Prop), kept in the map of a
 * MultiTypeAdapter of type 9.
 */
public final class RenderProp {
    public final String name;

    public RenderProp(String name) {
        this.name = name;
    }

    /**
     * Sets the property in props; null removes it.
     */
    public final void set(MultiTypeAdapter props, Object value) {
        // The props block must be a Map, or this cast throws.
        Map map = (Map) props.getBlock();
        if (value == null) {
            map.remove(this);
        } else {
            map.put(this, value);
        }
    }
}
