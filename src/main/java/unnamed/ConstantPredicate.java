package unnamed;

/**
 * Ignores its input. Both tests return the value fixed at construction.
 */
public final class ConstantPredicate implements InputPredicate {
    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override // unnamed.InputPredicate
    public final boolean test(PredicateInput input) {
        return this.value;
    }

    @Override // unnamed.InputPredicate
    public final boolean test() {
        return value;
    }
}
