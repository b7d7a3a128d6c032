package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rechecks all-files access once the settings screen returns.
 */
public final class RequestRetryAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;

    public RequestRetryAction(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestManageExternalStoragePermissionResult", new Class[0]);
        return Unit.INSTANCE;
    }
}
