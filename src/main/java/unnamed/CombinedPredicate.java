package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final int kind;
    public final Predicate predicate;
    public final Object target;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts target to
     * Class.
     */
    public CombinedPredicate(Predicate predicate, Predicate predicate2, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.target = predicate2;
    }

    public CombinedPredicate(Class cls, Predicate predicate) {
        // Kind 2 sends test to the class-based check, so target must be a Class.
        this.kind = 2;
        this.target = cls;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return this.predicate.and((Predicate) this.target).test(obj);
            case 1:
                return this.predicate.or((Predicate) this.target).test(obj);
            default:
                return ((Class) this.target).isInstance(obj) && this.predicate.test(((Class) this.target).cast(obj));
        }
    }
}
