package unnamed;

import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class SkeletonRetry extends FunctionReferenceBase implements ConnectionAction {
   public SkeletonRetry(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      // receiver must be a SkeletonLayout, otherwise this cast throws ClassCastException.
      SkeletonLayout layout = (SkeletonLayout) this.receiver;
      int classInit = SkeletonLayout.i;
      layout.a();
      return Unit.INSTANCE;
   }
}
