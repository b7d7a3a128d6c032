package unnamed;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    /**
     * Equal only to another ClassReference with an equal Class, which matches hashCode using that
     * Class.
     */
    public final boolean equals(Object other) {
        if (other instanceof ClassReference) {
            if (Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
