package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;

    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // kind 0 forwards to ComponentActivity.d. Any other value forwards to ComponentActivity.e.
        switch (this.kind) {
            case 0:
                ComponentActivity.d(this.activity, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.e(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
