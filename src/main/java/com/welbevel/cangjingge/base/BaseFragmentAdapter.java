/*
 * Feeds a ViewPager2 from a fixed list of fragments, where each page position maps straight to a
 * list index.
 */
package com.welbevel.cangjingge.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public BaseFragmentAdapter(UserProfileTabActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        Intrinsics.checkNotNullParameter(fragments, "fragments");

        // The list is stored as given, so the page count and the pages follow later changes to it.
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position ranges from 0 to size minus 1; the stored fragment object itself is returned.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
