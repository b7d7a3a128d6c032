/*
 * Computes one frame's duration from the display's refresh rate, takes 0.9 of it and truncates to
 * whole milliseconds.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import kotlin.jvm.functions.Function0;

/**
 * Shimmer refresh interval in milliseconds: 90% of one display frame, e.g. 15 at 60 Hz.
 */
public final class TranslationInitializer implements Function0<Long> {
    private final SkeletonLayout layout;

    public TranslationInitializer(SkeletonLayout layout) {
        this.layout = layout;
    }

    @Override
    public Long invoke() {
        WindowManager windowManager = (WindowManager) layout.getContext().getSystemService(Context.WINDOW_SERVICE);
        float refreshRate = windowManager.getDefaultDisplay().getRefreshRate();
        // At 120 Hz: 1000/120 = 8.33, times 0.9 = 7.5, truncated to 7.
        return (long) ((1000f / refreshRate) * 0.9f);
    }
}
