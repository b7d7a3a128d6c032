/*
 * Static helpers that switch views between VISIBLE and GONE and pass image loads to coil's shared
 * loader; ViewExt exposes them to Kotlin as extensions.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Small view helpers shared by the screens: visibility switches and image loading.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    // true shows the view, false removes it from the layout (GONE).
    public static void setVisible(View view, boolean visible) {
        // setVisible and setGone mirror each other: setVisible(v, true) and setGone(v, false) both
        // give VISIBLE. Neither uses INVISIBLE, so a hidden view never keeps its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // true removes the view from the layout (GONE), false shows it.
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * show(v) equals setVisible(v, true), and hide(v) equals setGone(v, true).
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Loads url into the view with coil. A placeholder, when given, also shows on error. flags is
     * the callers' defaults mask and selects nothing here.
     */
    public static void loadImage(ImageView view, String url, Integer placeholder, int flags) {
        ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext()).data(url).target(view);
        // The unboxing runs only after the null check, so a null placeholder never throws.
        if (placeholder != null) {
            builder.placeholder(placeholder.intValue());
            builder.error(placeholder.intValue());
        }
        // enqueue starts the load asynchronously and returns at once, using coil's singleton
        // loader for the view's context.
        Coil.imageLoader(view.getContext()).enqueue(builder.build());
    }
}
