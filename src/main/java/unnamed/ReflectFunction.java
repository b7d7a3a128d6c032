package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Read-only function view covering invocation, signature queries and modifier checks.
 */
public interface ReflectFunction extends ReflectMember {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
