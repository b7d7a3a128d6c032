/*
 * Zero-argument function object returning a boxed Int, read from the context's resources at each
 * call.
 */
package unnamed;

import android.content.Context;

import com.welbevel.cangjingge.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazy sizes for the source dialogs: kind 0 the screen width, kind 2 the horizontal padding of
 * the article page, both in pixels.
 */
public final class ContextIntProvider implements Function0 {
    public final Context context;
    public final int kind;

    public ContextIntProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.context.getResources().getDisplayMetrics().widthPixels;
        }
        // getDimensionPixelSize rounds the dimension to whole pixels.
        return this.context.getResources().getDimensionPixelSize(R.dimen.article_detail_horizontal_padding);
    }
}
