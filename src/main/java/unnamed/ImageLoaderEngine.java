/*
 * Lets an image-picker library load pictures through the app's own image helpers. Each load first
 * asks ActivityCompatHelper.assertValidRequest about the context and does nothing when it returns
 * false. The plain loadImage goes through ViewUtils. Album covers and the five-argument loadImage
 * are drawn at 180 by 180, and grid thumbnails at 200 by 200, all with the library's placeholder
 * drawable. pauseRequests and resumeRequests run only the context check and discard its result.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderEngine implements ImageEngine {
    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The check guards against loading into a context that the helper rejects.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            ViewUtils.loadImage(imageView, url, null, 62);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Album covers use a fixed 180 by 180 size with the library placeholder shown until
            // the image arrives.
            ImageLoadUtils.loadSized(imageView, url, 180, 180, R.drawable.ps_image_placeholder);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Grid cells are loaded at 200 by 200, slightly larger than album covers, with the
            // same placeholder.
            ImageLoadUtils.loadSized(imageView, url, 200, 200, R.drawable.ps_image_placeholder);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // This load uses the fixed 180 by 180 size, the same as album covers.
            ImageLoadUtils.loadSized(imageView, url, 180, 180, R.drawable.ps_image_placeholder);
        }
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void resumeRequests(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityCompatHelper.assertValidRequest(context);
    }

    @Override // com.luck.picture.lib.engine.ImageEngine
    public final void pauseRequests(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityCompatHelper.assertValidRequest(context);
    }
}
