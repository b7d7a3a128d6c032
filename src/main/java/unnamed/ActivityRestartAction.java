package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rechecks the notification permission once the settings screen returns.
 */
public final class ActivityRestartAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;

    public ActivityRestartAction(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestNotificationPermissionResult", new Class[0]);
        return Unit.INSTANCE;
    }
}
