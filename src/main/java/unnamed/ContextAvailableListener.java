package unnamed;

import android.os.Bundle;
import androidx.fragment.app.FragmentController;
import java.lang.reflect.Field;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 restores the activity result registry. Any other kind attaches the fragment host
        // through a cast, so it needs a FragmentActivity.
        switch (this.kind) {
            case 0:
                restoreResults(this.activity, context);
                return;
            default:
                attachFragmentHost((FragmentActivity) this.activity, context);
                return;
        }
    }

    // Restores the activity result registry from the saved state, as ComponentActivity does.
    private static void restoreResults(ComponentActivity activity, Context context) {
        Bundle saved = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (saved != null) {
            activity.getActivityResultRegistry().onRestoreInstanceState(saved);
        }
    }

    // Attaches the activity's fragment host, as FragmentActivity does; its controller is private.
    private static void attachFragmentHost(FragmentActivity activity, Context context) {
        try {
            Field field = FragmentActivity.class.getDeclaredField("mFragments");
            field.setAccessible(true);
            ((FragmentController) field.get(activity)).attachHost(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
