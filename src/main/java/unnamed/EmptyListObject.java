package unnamed;

import java.io.Serializable;

public final class EmptyListObject implements Serializable {
    public static final EmptyListObject INSTANCE = new EmptyListObject();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization yields r10.c instead of a new copy.
     */
    private final Object readResolve() {
        return r10.c;
    }
}
