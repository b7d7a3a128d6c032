package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose invoke takes no arguments and returns an Object.
 */
public interface ConnectionAction extends Function0 {
    Object invoke();
}
