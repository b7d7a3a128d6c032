/*
 * Stateless serializable singleton; its one method turns a deserialized copy into Kotlin's shared
 * EmptyList object.
 */
package unnamed;

import java.io.Serializable;
import kotlin.collections.EmptyList;

public final class EmptyListObject implements Serializable {
    public static final EmptyListObject INSTANCE = new EmptyListObject();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization yields EmptyList.INSTANCE instead of a new copy.
     */
    private final Object readResolve() {
        return EmptyList.INSTANCE;
    }
}
