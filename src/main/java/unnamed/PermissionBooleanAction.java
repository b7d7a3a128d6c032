package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the background location result to the fragment once posted; null counts as denied.
 */
public final class PermissionBooleanAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;
    final Boolean result;

    public PermissionBooleanAction(InvisibleFragment fragment, Boolean result) {
        super(0);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestBackgroundLocationPermissionResult", new Class[]{boolean.class}, this.result != null && this.result);
        return Unit.INSTANCE;
    }
}
