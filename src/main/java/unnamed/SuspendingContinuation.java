/*
 * Holds RealImageLoader's suspended state between resumptions in its spill fields, label and
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   Object spill0;
   Object spill1;
   Object spill2;
   Object spill3;
   Object spill4;
   int label;
   Object result;
   final RealImageLoader loader;

   public SuspendingContinuation(RealImageLoader loader, Continuation completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before execute is re-entered with a null first argument and
      // this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.loader.execute(null, this);
   }
}
