package unnamed;

/**
 * An Error, so catch blocks for Exception don't catch it.
 */
public final class WrappedError extends Error {
    public WrappedError(String str) {
        super(str);
    }

    public WrappedError(String str, Throwable th) {
        super(str, th);
    }
}
