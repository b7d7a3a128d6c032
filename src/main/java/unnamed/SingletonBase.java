/*
 * Abstract base that stores an int size, fixed at construction, for subclasses.
 */
package unnamed;

/**
 * Base of SerializedSingletonProxy; keeps the size it was built with.
 */
public abstract class SingletonBase {
    public final int size;

    public SingletonBase(int size) {
        this.size = size;
    }
}
