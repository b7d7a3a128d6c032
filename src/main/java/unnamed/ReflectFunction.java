/*
 * Declares the callable surface of a Kotlin reflective function: positional or by-parameter
 * invocation, plus signature and modifier queries.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KCallable;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface ReflectFunction extends KCallable {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
