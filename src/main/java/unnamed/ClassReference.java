/*
 * Wraps a Java Class as a Kotlin declaration container, for builds where Kotlin reflection is
 * absent. Identity rests on the wrapped class alone: equals and hashCode both defer to jClass, so
 * two wrappers of the same class act as one map key. toString marks the missing reflection, and
 * asking for members always throws.
 */
package unnamed;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public ClassReference(Class jClass) {
        // A null class fails here at once, so every later method can dereference jClass freely.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final Collection getMembers() {
        // Members need Kotlin reflection, which is not available.
        throw new KotlinReflectionNotSupportedError();
    }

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
