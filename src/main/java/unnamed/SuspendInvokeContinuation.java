package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for GameValidator.getTrending; result holds the value handed back when it resumes.
 */
public final class SuspendInvokeContinuation extends ContinuationImpl {
   Object result;
   int label;
   final GameValidator owner;

   public SuspendInvokeContinuation(GameValidator owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sign bit marks a resumed call before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getTrending(0, this);
   }
}
