package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function (Function2) under the name the fold lambdas such as ContextFold use.
 */
public interface SuspendFunction2 extends Function2 {
}
