package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * One observer class serves three pairings chosen by kind. The provider and observer must have the
 * types that kind casts them to, or onStateChanged throws ClassCastException.
 */
public final class LifecycleObserverWrapper implements LifecycleEventObserver {
    public final int kind;
    public final Object observer;
    public final Object provider;

    public LifecycleObserverWrapper(int kind, Object provider, Object observer) {
        this.kind = kind;
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int kind = this.kind;
        Object provider = this.provider;
        Object observer = this.observer;
        switch (kind) {
            case 0:
                ComponentActivity.a((OnBackPressedDispatcher) provider, (ComponentActivity) observer, source, event);
                return;
            case 1:
                LifecycleController.a((LifecycleController) provider, (CoroutineJob) observer, source, event);
                return;
            // Every kind other than 0 and 1 takes this branch.
            default:
                MenuHostHelper.b((MenuHostHelper) provider, (MenuProvider) observer, source, event);
                return;
        }
    }
}
