package unnamed;

/**
 * Continuation for GameValidator.execute; result holds the value handed back when it resumes.
 */
public final class SuspendInvokeContinuation extends ContinuationBase {
   Object result;
   int label;
   final GameValidator owner;

   public SuspendInvokeContinuation(GameValidator owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sign bit marks a resumed call before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(0, this);
   }
}
