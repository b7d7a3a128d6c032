/*
 * A dismiss callback whose behavior is chosen by kind. target is cast only in the kind 4 branch,
 * so the no-argument form, with kind -1 and a null target, never touches target.
 */
package unnamed;

import android.content.DialogInterface;

import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Dismiss listener. Without a kind it does nothing; kind 4 forgets the permission builder's
 * current dialog once it is gone.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener() {
        this(-1, null);
    }

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 4:
                ((PermissionBuilder) target).currentDialog = null;
                return;
            default:
                return;
        }
    }
}
