/*
 * One-method interface mapping a boxed index to any object.
 */
package unnamed;

/**
 * Looks up a value by its index; SwitchFunction's default branch hands its argument to it.
 */
public interface IndexLookup {
    Object lookup(Integer index);
}
