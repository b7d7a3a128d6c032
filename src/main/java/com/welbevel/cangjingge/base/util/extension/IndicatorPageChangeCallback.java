/*
 * Forwards all three ViewPager2 page callbacks, with their arguments unchanged, to the navigator
 * of one MagicIndicator. The navigator is fetched again on every event instead of being stored, so
 * one set or replaced after this callback is registered still gets later events.
 */
package com.welbevel.cangjingge.base.util.extension;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Relays ViewPager2 page events to the MagicIndicator's navigator, so the indicator follows
 * swipes.
 */
public final class IndicatorPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator magicIndicator;

    public IndicatorPageChangeCallback(MagicIndicator indicator) {
        super();
        magicIndicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The navigator may be unset. Events are then dropped.
        IPagerNavigator navigator = magicIndicator.getNavigator();
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position and offsets go through as reported; nothing here clamps or converts them.
        IPagerNavigator navigator = magicIndicator.getNavigator();
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        IPagerNavigator navigator = magicIndicator.getNavigator();
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
