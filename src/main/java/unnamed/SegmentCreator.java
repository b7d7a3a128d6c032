/*
 * Exposes the semaphore segment factory as a Function2: invoke unboxes the id to a long and builds
 * a new SemaphoreSegment linked to the previous one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class SegmentCreator extends FunctionReferenceImpl implements Function2 {
   /**
    * Refers to SemaphoreKt.createSegment, which takes a long id and the previous segment;
    * arity 2 matches invoke.
    */
   public static final SegmentCreator createSegmentFunction = new SegmentCreator(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   /**
    * These arguments describe the referenced function to FunctionReferenceImpl; invoke never reads
    * them.
    */
   public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      long segmentId = ((Number) id).longValue();
      SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
      // Every new segment receives 0 as its third constructor argument.
      return new SemaphoreSegment(segmentId, previousSegment, 0);
   }
}
