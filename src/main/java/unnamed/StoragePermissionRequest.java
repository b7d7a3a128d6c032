package unnamed;

import android.os.Build;
import android.os.Environment;

import com.permissionx.guolindev.request.InvisibleFragment;

public final class StoragePermissionRequest extends LambdaBase implements ConnectionAction {

    final InvisibleFragment fragment;

    public StoragePermissionRequest(InvisibleFragment invisibleFragment) {
        super(0);
        this.fragment = invisibleFragment;
    }

    @Override
    public final Object invoke() {
        // Below API 30 the all-files access permission does not exist, so the task finishes
        // directly.
        if (Build.VERSION.SDK_INT >= 30) {
            // The task finishes only when all-files access is granted.
            if (Environment.isExternalStorageManager()) {
                PermissionTask task = this.fragment.task;
                if (task == null) {
                    // task must be set before this runs. A null value never reaches finish.
                    Intrinsics.P("task");
                    throw null;
                }
                task.finish();
            } else {
                InvisibleFragment invisibleFragment = this.fragment;
                PermissionRequestConfig pb = invisibleFragment.pb;
                if (pb == null) {
                    Intrinsics.P("pb");
                    throw null;
                }
                ReasonCallback callback = pb.explainReasonCallback;
                // With no explain callback set, nothing happens and the task stays open.
                if (callback != null) {
                    PermissionTask task = invisibleFragment.task;
                    if (task == null) {
                        Intrinsics.P("task");
                        throw null;
                    }
                    callback.onExplainReason(task.explainScope, SingletonList.listOf("android.permission.MANAGE_EXTERNAL_STORAGE"));
                }
            }
        } else {
            PermissionTask task = this.fragment.task;
            if (task == null) {
                Intrinsics.P("task");
                throw null;
            }
            task.finish();
        }
        return Unit.a;
    }
}
