package unnamed;

/**
 * Ignores its input. d and e both return the value fixed at construction.
 */
public final class ConstantPredicate implements dn {
    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override // unnamed.dn
    public final boolean d(c70 input) {
        return this.value;
    }

    @Override // unnamed.dn
    public final boolean e() {
        return value;
    }
}
