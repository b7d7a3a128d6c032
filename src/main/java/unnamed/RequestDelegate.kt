/*
 * Gives each running image request a lifecycle hook: start registers an observer, complete
 * unregisters it, and onDestroy cancels the request's job. The interface's default methods do
 * nothing, so a delegate needs to override only what it uses.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.GenericViewTarget
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** Ties a running request to its lifecycle: start when it runs, complete when it has finished. */
interface RequestDelegate {
    /** Throws CancellationException if the request can no longer run. */
    fun assertActive() {}

    fun start() {}

    fun complete() {}
}

/** For targets without a view: the request is cancelled when the lifecycle is destroyed. */
class BaseRequestDelegate(private val lifecycle: Lifecycle, private val job: Job) : RequestDelegate, DefaultLifecycleObserver {
    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the job is cancelled; this observer stays registered until complete removes it.
        job.cancel()
    }
}

/**
 * For view targets: the target follows the lifecycle while the request runs, and the request is
 * cancelled when the lifecycle is destroyed or its view is not attached.
 */
class ViewTargetRequestDelegate(
    private val imageLoader: ImageLoader,
    private val initialRequest: ImageRequest,
    private val target: GenericViewTarget<*>,
    private val lifecycle: Lifecycle,
    private val job: Job
) : RequestDelegate, DefaultLifecycleObserver {
    override fun assertActive() {
        // The check is on window attachment, not visibility. A detached view stops the request
        // with CancellationException.
        if (!target.view.isAttachedToWindow) {
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun start() {
        lifecycle.addObserver(this)
        // Removing and then adding keeps a single registration and places the target after this
        // delegate among the observers.
        lifecycle.removeObserver(target)
        lifecycle.addObserver(target)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unlike BaseRequestDelegate, this also unregisters the target and itself, so the
        // destroyed lifecycle keeps no reference to either.
        job.cancel()
        lifecycle.removeObserver(target)
        lifecycle.removeObserver(this)
    }
}
