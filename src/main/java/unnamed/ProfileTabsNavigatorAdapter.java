/*
 * Supplies the tab titles and the indicator for the profile page's tab strip.
 * CommonNavigatorAdapter asks for the count, then for one title view per index, then for one
 * indicator. Each title reads its text from tabs, and a tap moves the activity's view pager to
 * that index. The order of tabs must therefore match the pager's pages.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.widget.UserProfileTabPagerIndicator;
import com.welbevel.cangjingge.biz.user.UserProfileTabActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Keeps the activity and its tab list together, stored as given.
 */
public final class ProfileTabsNavigatorAdapter
        extends CommonNavigatorAdapter {

    /**
     * Entries must be Strings, because getTitleView casts each one when it builds the title.
     */
    public final ArrayList tabs;
    public final UserProfileTabActivity activity;

    public ProfileTabsNavigatorAdapter(UserProfileTabActivity activity, ArrayList tabs) {
        this.tabs = tabs;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // One title per entry, so an empty list gives a strip with no titles.
        return tabs.size();
    }

    /**
     * One text title per tab; a tap switches the pager to that tab.
     */
    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setText((String) tabs.get(index));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        title.setNormalColor(context.getColor(R.color.text_medium));
        title.setSelectedColor(context.getColor(R.color.text_deep));
        // The 12 dp of padding on each side sets the gap between neighbouring titles.
        int padding = DpUtils.dp(12);
        title.setPadding(padding, 0, padding, 0);
        // The lambda keeps its own index, so a title always selects the page it was built for. The
        // binding is read at tap time.
        title.setOnClickListener(v -> activity.getBinding().mViewPager.setCurrentItem(index));
        return title;
    }

    /**
     * A short accent line of fixed width under the selected title.
     */
    @Override
    public final IPagerIndicator getIndicator(Context context) {
        UserProfileTabPagerIndicator indicator = new UserProfileTabPagerIndicator(context);
        indicator.setMode(2);
        indicator.setRoundRadius(indicator.getLineHeight() / 2);
        indicator.setColors(context.getColor(R.color.colorAccent));
        return indicator;
    }
}
