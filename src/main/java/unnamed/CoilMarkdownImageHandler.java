package unnamed;

import android.content.Context;

import com.welbevel.cangjingge.base.util.markdown.MarkdownRender$getMarkdownRender$coilPlugin$1;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads markdown images through the Coil image loader. Each pending request is tracked by its
 * drawable so it can be cancelled.
 */
public final class CoilMarkdownImageHandler extends ir {
    public final HashMap<AsyncDrawable, Disposable> requests = new HashMap<>(2);
    public final MarkdownRender$getMarkdownRender$coilPlugin$1 coilPlugin;
    public final RealImageLoader imageLoader;

    public CoilMarkdownImageHandler(MarkdownRender$getMarkdownRender$coilPlugin$1 requestPlugin, RealImageLoader coilImageLoader) {
        this.coilPlugin = requestPlugin;
        this.imageLoader = coilImageLoader;
    }

    @Override
    public final void C(AsyncDrawable asyncDrawable) {
        // The flag is shared with the completion listener. It decides whether the enqueued request
        // still needs tracking.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        RequestCompletionListener requestCompletionListener = new RequestCompletionListener(this, asyncDrawable, atomicBoolean);
        ImageRequest request = this.coilPlugin.load(asyncDrawable);
        Context context = request.context;
        ImageRequestBuilder builder = new ImageRequestBuilder(request, context);
        builder.listener = requestCompletionListener;
        // The request supplies no placeholder, error or fallback drawable of its own.
        builder.placeholder = null;
        builder.error = null;
        builder.fallback = null;
        ImageRequest builtRequest = builder.build();
        Disposable enqueue = this.imageLoader.enqueue(builtRequest);
        // The listener may already have finished the request synchronously
        if (atomicBoolean.get()) {
            return;
        }
        atomicBoolean.set(true);
        // Only requests still pending are stored, so f has something to cancel.
        this.requests.put(asyncDrawable, enqueue);
    }

    @Override
    public final void f(AsyncDrawable asyncDrawable) {
        // Removing first means each request is cancelled at most once. An untracked drawable does
        // nothing.
        Disposable remove = this.requests.remove(asyncDrawable);
        if (remove == null) {
            return;
        }
        this.coilPlugin.cancel(remove);
    }
}
