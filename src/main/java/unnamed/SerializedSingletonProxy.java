/*
 * A Serializable SingletonBase that never writes its own state: writeReplace substitutes
 * EmptyListObject.INSTANCE in the stream, and readObject rejects any stream that tries to rebuild
 * this class directly.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class SerializedSingletonProxy extends SingletonBase implements Serializable {

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return EmptyListObject.INSTANCE;
    }

    public SerializedSingletonProxy() {
        super(0);
    }

}
