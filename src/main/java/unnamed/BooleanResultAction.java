package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the background body-sensors result to the fragment once posted; null counts as denied.
 */
public final class BooleanResultAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;
    final Boolean result;

    public BooleanResultAction(InvisibleFragment fragment, Boolean result) {
        super(0);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestBodySensorsBackgroundPermissionResult", new Class[]{boolean.class}, this.result != null && this.result);
        return Unit.INSTANCE;
    }
}
