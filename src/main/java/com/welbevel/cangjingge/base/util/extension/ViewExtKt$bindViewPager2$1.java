package com.welbevel.cangjingge.base.util.extension;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.PageChangeListener;

/**
 * Relays ViewPager2 page events to the MagicIndicator's navigator, so the indicator follows
 * swipes.
 */
public final class ViewExtKt$bindViewPager2$1 extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator magicIndicator;

    public ViewExtKt$bindViewPager2$1(MagicIndicator indicator) {
        super();
        magicIndicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The navigator may be unset. Events are then dropped.
        PageChangeListener navigator = magicIndicator.mNavigator;
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The navigator takes the offset first and the position second, the reverse of this
        // callback. The pixel offset is not passed on.
        PageChangeListener navigator = magicIndicator.mNavigator;
        if (navigator != null) {
            navigator.onScrolled(positionOffset, position);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PageChangeListener navigator = magicIndicator.mNavigator;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
