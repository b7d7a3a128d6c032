/*
 * Writes the throwable's toString to standard output, with no stack trace; the thread is ignored.
 */
package unnamed;

/**
 * Prints what escapes a pool thread.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
