/*
 * Kotlin no-argument lambda that runs FragmentResultTask on the fragment only when
 * InvisibleFragmentAccess.checkForGC returns true, returning Unit in every case.
 */
package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;

    public PermissionRequestAction(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (InvisibleFragmentAccess.checkForGC(this.fragment)) {
            new FragmentResultTask(this.fragment).invoke();
        }
        return Unit.INSTANCE;
    }
}
