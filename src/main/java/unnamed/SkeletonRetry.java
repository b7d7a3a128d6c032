/*
 * A bound function reference on a SkeletonLayout that, when invoked, refreshes the skeleton only
 * if it is currently shown, and always returns Unit.
 */
package unnamed;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SkeletonRetry extends FunctionReferenceImpl implements Function0 {
   public SkeletonRetry(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      // The bound receiver must be a SkeletonLayout; any other type fails this cast.
      SkeletonLayout layout = (SkeletonLayout) this.receiver;
      // invalidateMask is private: showing the skeleton again rebuilds the mask.
      if (layout.isSkeleton()) {
         layout.showSkeleton();
      }
      return Unit.INSTANCE;
   }
}
