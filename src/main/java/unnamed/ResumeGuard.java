/*
 * A HandledFailure that carries a cause and a handled flag, plus an int flag starting at 0 that
 * resumedUpdater changes atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class ResumeGuard extends HandledFailure {
   /**
    * The updater finds the field by its exact name, so renaming the field breaks class
    * initialization.
    */
   public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class,
      "_resumed$volatile");
   private volatile int _resumed$volatile = 0;

   public ResumeGuard(Continuation continuation, Throwable cause, boolean handled) {
      super(handled, cause);
   }
}
