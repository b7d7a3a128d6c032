/*
 * Gives uCrop its image loading in two ways. Previews go into an ImageView through ViewUtils, with
 * a placeholder drawable. Crop sources become Coil requests bounded by a maximum pixel size, and
 * the uCrop callback is handed to the MultiTypeAdapter that serves as the request target.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.yalantis.ucrop.UCropImageEngine;

import coil.Coil;
import coil.request.ImageRequest;
import coil.size.Dimension;
import coil.size.Size;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageEngine implements UCropImageEngine {
    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // When assertValidRequest returns false, nothing is loaded and imageView is left as it
        // was.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ViewUtils.loadImage(imageView, url, R.drawable.ps_image_placeholder, 60);
    }

    @Override
    public final void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener call) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(call, "call");
        ImageRequest.Builder request = new ImageRequest.Builder(context);
        request.data(url);
        // maxWidth and maxHeight become exact pixel dimensions for the request, not sizes derived
        // from the view.
        Size size = new Size(new Dimension.Pixels(maxWidth), new Dimension.Pixels(maxHeight));
        request.size(new ValueWrapper(size));
        request.target(new MultiTypeAdapter(3, call));
        // enqueue returns at once; Coil loads in the background and delivers to the target that
        // holds call.
        Coil.imageLoader(context).enqueue(request.build());
    }
}
