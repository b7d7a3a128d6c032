package unnamed;

/**
 * Reports which declaration modifiers a function carries, one flag per modifier.
 */
public interface FunctionModifiers extends ReflectFunction, FunctionType {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
