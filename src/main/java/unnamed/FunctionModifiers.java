/*
 * Adds Kotlin's external, infix, inline, operator and suspend modifier flags to a reflectable
 * function.
 */
package unnamed;

import kotlin.Function;

public interface FunctionModifiers extends ReflectFunction, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
