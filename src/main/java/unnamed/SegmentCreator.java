package unnamed;

public final class SegmentCreator extends FunctionReferenceBase implements SuspendFunction2 {
   /**
    * Refers to SemaphoreSupport.createSegment, which takes a long id and the previous segment;
    * arity 2 matches invoke.
    */
   public static final SegmentCreator createSegmentFunction = new SegmentCreator(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      // The id arrives boxed and is unboxed through Number; the new segment links to previous,
      // with 0 as its third argument.
      long segmentId = ((Number) id).longValue();
      SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
      int classInit = SemaphoreSupport.CLASS_INIT;
      return new SemaphoreSegment(segmentId, previousSegment, 0);
   }
}
