/*
 * Loads Markwon's AsyncDrawables through a Coil ImageLoader. load takes the request from
 * coilStore, attaches a completion listener, removes the placeholder, error and fallback
 * drawables, and enqueues it. The Disposable of a request that is still pending is kept per
 * drawable, so cancel can find it and hand it to coilStore.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.coil.CoilImagesPlugin;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CoilMarkdownImageHandler extends AsyncDrawableLoader {
    public final HashMap<AsyncDrawable, Disposable> requests = new HashMap<>(2);
    public final CoilImagesPlugin.CoilStore coilStore;
    public final ImageLoader imageLoader;

    public CoilMarkdownImageHandler(CoilImagesPlugin.CoilStore coilStore, ImageLoader imageLoader) {
        this.coilStore = coilStore;
        this.imageLoader = imageLoader;
    }

    @Override
    public final void load(AsyncDrawable asyncDrawable) {
        // Flag shared with the completion listener. After enqueue, a set flag means the request
        // already finished, and nothing is stored for it.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        RequestCompletionListener requestCompletionListener = new RequestCompletionListener(this, asyncDrawable, atomicBoolean);
        ImageRequest request = this.coilStore.load(asyncDrawable);
        Context context = request.getContext();
        ImageRequest.Builder builder = request.newBuilder(context);
        builder.listener(requestCompletionListener);
        builder.placeholder((Drawable) null);
        builder.error((Drawable) null);
        builder.fallback((Drawable) null);
        ImageRequest builtRequest = builder.build();
        Disposable disposable = this.imageLoader.enqueue(builtRequest);
        // The listener may already have finished the request synchronously
        if (atomicBoolean.get()) {
            return;
        }
        // Set before the map entry is added, which tells the listener that the request is now
        // tracked.
        atomicBoolean.set(true);
        // Only requests still pending are stored, so cancel has something to cancel.
        this.requests.put(asyncDrawable, disposable);
    }

    @Override
    public final void cancel(AsyncDrawable asyncDrawable) {
        // Removing the entry first means a second cancel, or a cancel for a finished or unknown
        // drawable, finds nothing and does nothing.
        Disposable disposable = this.requests.remove(asyncDrawable);
        if (disposable == null) {
            return;
        }
        this.coilStore.cancel(disposable);
    }

    // No placeholder is shown while an image loads.
    @Override
    public final Drawable placeholder(AsyncDrawable asyncDrawable) {
        return null;
    }
}
