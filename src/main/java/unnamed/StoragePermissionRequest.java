/*
 * One step of a PermissionX request for all-files storage access. On API 30 and later it finishes
 * the fragment's chain task once the app is an external storage manager; otherwise it passes
 * MANAGE_EXTERNAL_STORAGE to the builder's explain-reason callback. On older versions the task is
 * finished at once.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.permissionx.guolindev.request.PermissionBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionRequest extends Lambda implements Function0 {

    final InvisibleFragment fragment;

    public StoragePermissionRequest(InvisibleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ChainTask task = InvisibleFragmentAccess.task(this.fragment);
                if (task == null) {
                    // Throws when the fragment's lateinit task was never set, so the throw null
                    // after it cannot be reached.
                    Intrinsics.throwUninitializedPropertyAccessException("task");
                    throw null;
                }
                task.finish();
            } else {
                InvisibleFragment invisibleFragment = this.fragment;
                PermissionBuilder pb = InvisibleFragmentAccess.pb(invisibleFragment);
                if (pb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
                ExplainReasonCallback callback = pb.explainReasonCallback;
                // Without an explain-reason callback nothing else happens here: the task is
                // neither finished nor given a result.
                if (callback != null) {
                    ChainTask task = InvisibleFragmentAccess.task(invisibleFragment);
                    if (task == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    callback.onExplainReason(task.getExplainScope(), CollectionsKt.listOf("android.permission.MANAGE_EXTERNAL_STORAGE"));
                }
            }
        } else {
            // MANAGE_EXTERNAL_STORAGE exists only from API 30, so older devices skip straight to
            // finishing the task.
            ChainTask task = InvisibleFragmentAccess.task(this.fragment);
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("task");
                throw null;
            }
            task.finish();
        }
        return Unit.INSTANCE;
    }
}
