/*
 * Observer tied to one ComponentActivity, where the kind field picks one of two reactions to
 * lifecycle events. Kind 0 drops pending input events on the window's decor view when the activity
 * stops. Any other kind clears the activity's ViewModelStore on destroy, but skips the clear when
 * the destroy is part of a configuration change, so view models survive a rotation. Both reactions
 * ignore the LifecycleOwner argument and every other event.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;

    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // kind 0 runs cancelPendingInput; any other value runs clearOnDestroy.
        switch (this.kind) {
            case 0:
                cancelPendingInput(this.activity, lifecycleOwner, event);
                return;
            default:
                clearOnDestroy(this.activity, lifecycleOwner, event);
                return;
        }
    }

    // ComponentActivity's own ON_STOP observer: pending input events of the decor view are dropped.
    private static void cancelPendingInput(ComponentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            Window window = activity.getWindow();
            // peekDecorView returns null before the decor exists rather than creating one, so an
            // activity stopped early is left untouched.
            View decor = window != null ? window.peekDecorView() : null;
            if (decor != null) {
                decor.cancelPendingInputEvents();
            }
        }
    }

    // ComponentActivity's own ON_DESTROY observer: the view models go unless the configuration changes.
    private static void clearOnDestroy(ComponentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) {
            activity.getViewModelStore().clear();
        }
    }
}
