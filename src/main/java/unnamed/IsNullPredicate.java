/*
 * Kotlin one-argument function that answers true exactly when its element is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Element predicate for sequence filters; kind 4 (the only one) is true for null, so filtering
 * those out leaves the non-null elements.
 */
public final class IsNullPredicate implements Function1 {
    public final int kind;

    public IsNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        // Any non-null element, even Boolean false or zero, gives false.
        return element == null;
    }
}
