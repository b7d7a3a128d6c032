/*
 * ViewPager page-change listener with the scroll-state, page-scrolled and page-selected callbacks;
 * each one receives the position or state that the ViewPager reports.
 */
package com.welbevel.cangjingge.base.util.extension;

import androidx.viewpager.widget.ViewPager;

public final class ViewExtKt$addOnPageChangeListener$1$1 implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrollStateChanged(int state) {
        throw null;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        throw null;
    }

    @Override
    public final void onPageSelected(int position) {
        throw null;
    }
}
