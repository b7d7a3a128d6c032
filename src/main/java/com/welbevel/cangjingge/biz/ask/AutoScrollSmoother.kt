/*
 * Smooth scroller that moves slowly and always targets one screen width minus the spacing past
 * where the target view starts.
 */
package com.welbevel.cangjingge.biz.ask

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class AutoScrollSmoother(private val fragment: ArticleDetailFragment, context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // For example, at 400 dpi this is 0.5 ms per pixel.
        return 200f / displayMetrics.densityDpi
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // 向右滚动一屏
        return fragment.screenWidth + (boxStart - viewStart) - fragment.spacing
    }
}
