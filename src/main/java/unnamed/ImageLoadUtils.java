/*
 * Queues one Coil load into an ImageView through the app's shared loader and returns at once; the
 * view is filled when the load finishes.
 */
package unnamed;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Coil loads for the picture selector's thumbnails: a fixed request size and the library
 * placeholder, also shown on error.
 */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void loadSized(ImageView imageView, String url, int width, int height, int placeholder) {
        // width and height are pixels and fix the decode size whatever the view measures.
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(url)
                .size(width, height)
                .placeholder(placeholder)
                .error(placeholder)
                .target(imageView)
                .build();
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }
}
