/*
 * One ActivityResultCallback type serving several result launchers of an InvisibleFragment, with
 * kind choosing how the result is handled. Kinds 0 through 7 cast the result to the type they
 * expect and post an action object to the fragment through InvisibleFragmentAccess.postForResult;
 * that action always wraps the fragment, and for kinds 0, 1 and 7 it wraps the result too. Any
 * other kind works inline: if the fragment passes checkForGC, the fragment's chain task is asked
 * to request again with the permissions its builder has already granted.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {

    /**
     * kind must match the launcher this callback was registered with, since it decides the cast
     * applied to each result.
     */
    public final int kind;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Map result; any other type throws ClassCastException before
                // anything is posted.
                Map map = (Map) result;
                InvisibleFragment invisibleFragment = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment, new PermissionMapAction(invisibleFragment, map));
                return;
            case 1:
                Boolean bool = (Boolean) result;
                InvisibleFragment invisibleFragment2 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment2, new PermissionBooleanAction(invisibleFragment2, bool));
                return;
            case 2:
                // Kinds 2 to 6 cast to ActivityResult only as a type check; the result code and
                // data are not passed on, only the fragment.
                ActivityResult activityResult = (ActivityResult) result;
                InvisibleFragment invisibleFragment3 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment3, new ActivityResultAction(invisibleFragment3));
                return;
            case 3:
                ActivityResult activityResult2 = (ActivityResult) result;
                InvisibleFragment invisibleFragment4 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment4, new SettingsResultAction(invisibleFragment4));
                return;
            case 4:
                ActivityResult activityResult3 = (ActivityResult) result;
                InvisibleFragment invisibleFragment5 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment5, new RequestRetryAction(invisibleFragment5));
                return;
            case 5:
                ActivityResult activityResult4 = (ActivityResult) result;
                InvisibleFragment invisibleFragment6 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment6, new PermissionRequestAction(invisibleFragment6));
                return;
            case 6:
                ActivityResult activityResult5 = (ActivityResult) result;
                InvisibleFragment invisibleFragment7 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment7, new ActivityRestartAction(invisibleFragment7));
                return;
            case 7:
                Boolean bool2 = (Boolean) result;
                InvisibleFragment invisibleFragment8 = this.fragment;
                InvisibleFragmentAccess.postForResult(invisibleFragment8, new BooleanResultAction(invisibleFragment8, bool2));
                return;
            default:
                ActivityResult activityResult6 = (ActivityResult) result;
                InvisibleFragment invisibleFragment9 = this.fragment;
                // When checkForGC returns false the result is dropped and nothing else happens.
                if (InvisibleFragmentAccess.checkForGC(invisibleFragment9)) {
                    ChainTask permissionTask = InvisibleFragmentAccess.task(invisibleFragment9);
                    if (permissionTask == null) {
                        // A task or builder that was never set throws
                        // UninitializedPropertyAccessException naming it, so the throw null after
                        // it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    PermissionBuilder permissionBuilder = InvisibleFragmentAccess.pb(invisibleFragment9);
                    if (permissionBuilder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    Set grantedPermissions = permissionBuilder.grantedPermissions;
                    // The granted set is copied into a new ArrayList, so the task gets its own
                    // list rather than the builder's set.
                    permissionTask.requestAgain(new ArrayList(grantedPermissions));
                }
                return;
        }
    }
}
