package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rechecks the install-packages permission once the settings screen returns.
 */
public final class FragmentResultTask extends Lambda implements Function0 {
    final InvisibleFragment fragment;

    public FragmentResultTask(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestInstallPackagesPermissionResult", new Class[0]);
        return Unit.INSTANCE;
    }
}
