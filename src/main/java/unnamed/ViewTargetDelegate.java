/*
 * Keeps what a lifecycle-bound image request needs for teardown: the lifecycle, the running job
 * and the target observer. It implements DefaultLifecycleObserver with only the interface's empty
 * default callbacks, so adding it to the lifecycle by itself reacts to no event.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

/**
 * A view-target image request bound to a lifecycle: its job, and the target when the target
 * observes the lifecycle itself. DisposeViewTargetLambda cancels the job and detaches both.
 */
public final class ViewTargetDelegate implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;
    public final LifecycleObserver target;

    public ViewTargetDelegate(Lifecycle lifecycle, Job job, LifecycleObserver target) {
        this.lifecycle = lifecycle;
        this.job = job;
        this.target = target;
    }
}
