/*
 * One LifecycleEventObserver class that carries three behaviours, chosen by the kind given at
 * construction, with provider and observer cast to the types that behaviour needs. Kind 0 points
 * an OnBackPressedDispatcher at an activity's back-invoked dispatcher on creation. Kind 1 keeps a
 * LifecycleController's dispatch queue in step with its owner's state, and any other kind removes
 * a menu provider on destroy. Only the caller keeps kind and argument types matched, and a
 * mismatch throws ClassCastException on the first event.
 */
package unnamed;

import androidx.lifecycle.DispatchQueue;
import java.lang.reflect.Field;
import kotlinx.coroutines.Job;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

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
                attachBackInvoker((OnBackPressedDispatcher) provider, (ComponentActivity) observer, source, event);
                return;
            case 1:
                followLifecycle((LifecycleController) provider, (Job) observer, source, event);
                return;
            default:
                removeOnDestroy((MenuHostHelper) provider, (MenuProvider) observer, source, event);
                return;
        }
    }

    // ComponentActivity: once created, back events come from the activity's OnBackInvokedDispatcher (API 33+).
    private static void attachBackInvoker(OnBackPressedDispatcher dispatcher, ComponentActivity activity, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }

    // LifecycleController: destroyed cancels the job; below the minimum state the queue pauses, else it resumes.
    private static void followLifecycle(LifecycleController controller, Job job, LifecycleOwner source, Lifecycle.Event event) {
        // It works from the source's current state rather than from the event, so every event
        // re-checks where the owner stands.
        Lifecycle.State state = source.getLifecycle().getCurrentState();
        // Once destroyed, the job is cancelled and the controller finished, and the queue is not
        // touched.
        if (state == Lifecycle.State.DESTROYED) {
            job.cancel(null);
            controller.finish();
            return;
        }
        // minState and dispatchQueue are private fields of LifecycleController, reached by
        // reflection. A missing or inaccessible field is rethrown as IllegalStateException.
        try {
            Field minField = LifecycleController.class.getDeclaredField("minState");
            Field queueField = LifecycleController.class.getDeclaredField("dispatchQueue");
            minField.setAccessible(true);
            queueField.setAccessible(true);
            DispatchQueue queue = (DispatchQueue) queueField.get(controller);
            // States compare in lifecycle order, so with a minimum of STARTED a CREATED owner
            // pauses the queue and a RESUMED one resumes it.
            if (state.compareTo((Lifecycle.State) minField.get(controller)) < 0) {
                queue.pause();
            } else {
                queue.resume();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // MenuHostHelper: a provider tied to a lifecycle is removed when that lifecycle is destroyed.
    private static void removeOnDestroy(MenuHostHelper helper, MenuProvider provider, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
        }
    }
}
