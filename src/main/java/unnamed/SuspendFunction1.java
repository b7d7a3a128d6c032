package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function (Function1) under the name SequenceUtils takes its functions by.
 */
public interface SuspendFunction1 extends Function1 {
}
