/*
 * Predicate whose kind selects the test: kind 0 is the AND of two predicates and kind 1 their OR.
 * The Class constructor gives kind 2, which passes only instances of that class that, once cast,
 * satisfy the predicate. target holds either the second predicate or the class.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final int kind;
    public final Predicate predicate;
    public final Object target;

    public CombinedPredicate(Predicate predicate, Predicate other, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.target = other;
    }

    public CombinedPredicate(Class type, Predicate predicate) {
        this.kind = 2;
        this.target = type;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return this.predicate.and((Predicate) this.target).test(value);
            case 1:
                return this.predicate.or((Predicate) this.target).test(value);
            default:
                // A null value fails isInstance, so the predicate is never called with null here.
                return ((Class) this.target).isInstance(value) && this.predicate.test(((Class) this.target).cast(value));
        }
    }
}
