/*
 * Holds one of two unrelated payloads in the same three fields, chosen by kind. Kind 0 keeps a
 * Coil view target, an image result and a duration, and transition() uses them to swap the
 * target's drawable for a crossfade from the current image to the result's image. Kind 1 keeps an
 * OkHttp protocol, a status code and a message, and only toString() reads them, formatting them as
 * an HTTP status line. transition() casts without looking at kind, so it applies only to kind-0
 * instances.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.size.Scale;
import coil.target.GenericViewTarget;
import coil.transition.Transition;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Protocol;

public final class CrossfadeTransition implements Transition {

    /**
     * 0 for the crossfade form and 1 for the status-line form; toString() branches on it.
     */
    public final int kind;

    public final Object target;
    public final Object result;
    /**
     * In the status-line form this field carries the status code.
     */
    public final int durationMillis;

    public CrossfadeTransition(GenericViewTarget genericViewTarget, ImageResult imageResult, int durationMillis) {
        kind = 0;
        this.target = genericViewTarget;
        this.result = imageResult;
        this.durationMillis = durationMillis;
        // The check runs after the fields are assigned, so a zero or negative duration throws
        // before the object can be used.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    // Status line form: protocol, status code and message.
    public CrossfadeTransition(Protocol protocol, int code, String message) {
        kind = 1;
        this.target = protocol;
        this.durationMillis = code;
        this.result = message;
    }

    @Override
    public void transition() {
        GenericViewTarget genericViewTarget = (GenericViewTarget) target;
        Drawable startDrawable = genericViewTarget.getDrawable();
        ImageResult result = (ImageResult) this.result;
        Drawable endDrawable = result.getDrawable();
        Scale scale = result.getRequest().getScale();
        boolean isSuccess = result instanceof SuccessResult;
        // The start drawable fades out unless the result is a success whose placeholder was cached.
        boolean fadeStart = !isSuccess || !((SuccessResult) result).isPlaceholderCached();
        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(startDrawable, endDrawable, scale, durationMillis, fadeStart, false);
        // Success and error results both install the same crossfade. Any other ImageResult subtype
        // throws NoWhenBranchMatchedException, and the drawable is left unchanged.
        if (isSuccess) {
            genericViewTarget.setDrawable(crossfadeDrawable);
            return;
        }
        if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        genericViewTarget.setDrawable(crossfadeDrawable);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                // Every protocol except HTTP_1_0 prints as HTTP/1.1. For example, (HTTP_2, 200,
                // "OK") gives "HTTP/1.1 200 OK".
                if (target == Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(durationMillis);
                sb.append(' ');
                sb.append((String) result);
                return sb.toString();
        }
        // The kind-0 form falls back to Object's default string.
        return super.toString();
    }
}
