package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the normal permissions' result map to the fragment once posted.
 */
public final class PermissionMapAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;
    final Map result;

    public PermissionMapAction(InvisibleFragment fragment, Map result) {
        super(0);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        InvisibleFragmentAccess.call(this.fragment, "onRequestNormalPermissionsResult", new Class[]{Map.class}, this.result);
        return Unit.INSTANCE;
    }
}
