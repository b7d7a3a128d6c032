/*
 * Serves as the coil listener of a markdown image request. On success it hands the image to the
 * AsyncDrawable, and on error it hands over the error drawable. handler.requests holds the
 * drawables whose requests are still tracked. Removing an entry decides whether a callback acts,
 * so a request whose entry was already removed shows nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.DrawableUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a finished markdown image request to its AsyncDrawable. loaded tells
 * CoilMarkdownImageHandler that the request finished before enqueue returned, so it is not tracked.
 */
public final class RequestCompletionListener implements ImageRequest.Listener {
    public final CoilMarkdownImageHandler handler;
    public final AsyncDrawable asyncDrawable;
    public final AtomicBoolean loaded;

    public RequestCompletionListener(CoilMarkdownImageHandler handler, AsyncDrawable asyncDrawable, AtomicBoolean loaded) {
        this.handler = handler;
        this.asyncDrawable = asyncDrawable;
        this.loaded = loaded;
    }

    // A tracked request, or one that finished synchronously, shows its image while attached.
    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        // There are three cases. A tracked request, where remove returns non-null, is shown. An
        // untracked request with loaded false finished before enqueue returned, so it is shown and
        // loaded is set so the handler skips tracking. An untracked request with loaded true is
        // dropped.
        if (handler.requests.remove(asyncDrawable) != null || !loaded.get()) {
            loaded.set(true);
            if (asyncDrawable.isAttached()) {
                Drawable drawable = result.getDrawable();
                // An image without bounds is given its intrinsic size before it is shown.
                DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                asyncDrawable.setResult(drawable);
            }
        }
    }

    // A tracked request that failed shows its error drawable, if it has one.
    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        // Unlike onSuccess, loaded is not checked here, so an error that arrives before tracking
        // shows nothing.
        if (handler.requests.remove(asyncDrawable) != null) {
            Drawable drawable = result.getDrawable();
            if (drawable != null && asyncDrawable.isAttached()) {
                DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                asyncDrawable.setResult(drawable);
            }
        }
    }
}
