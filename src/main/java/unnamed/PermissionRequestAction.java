package unnamed;

import com.permissionx.guolindev.request.InvisibleFragment;

/**
 * Deferred action for one fragment; it returns Unit whether or not it forwards anything.
 */
public final class PermissionRequestAction extends Lambda implements Function0 {
    final InvisibleFragment fragment;

    public PermissionRequestAction(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        InvisibleFragment fragment = this.fragment;
        if (fragment.b()) {
            fragment.d(new FragmentResultTask(this.fragment));
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
