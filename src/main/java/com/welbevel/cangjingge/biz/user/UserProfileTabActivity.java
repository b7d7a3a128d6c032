/*
 * Builds the personal home page. The header shows avatar, name, phone, level progress and
 * ID-verification state, all read from UserSession. Below it, a ViewPager2 of fragments is paired
 * with a MagicIndicator tab strip titled comments, collection and search history. Each page change
 * clears any game filter and writes the selected UserProfileTab into UserProfileViewModel, whose
 * gameFilter and filterGames LiveData the activity also observes. The header is filled in initView
 * and again whenever a UserInfoUpdateEvent arrives on the main thread.
 */
package com.welbevel.cangjingge.biz.user;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseFragmentAdapter;
import com.welbevel.cangjingge.base.util.extension.IndicatorPageChangeCallback;
import com.welbevel.cangjingge.databinding.ActivityUserProfileTabBinding;
import com.welbevel.cangjingge.entity.event.UserInfoUpdateEvent;
import com.welbevel.cangjingge.entity.user.UserProfileTab;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Callback;
import unnamed.DpUtils;
import unnamed.FunctionObserver;
import unnamed.ModeDispatcher;
import unnamed.ProfileTabsNavigatorAdapter;
import unnamed.UserProfileClickListener;
import unnamed.UserProfileObserver;
import unnamed.UserSession;
import unnamed.ViewUtils;

/**
 * 个人主页
 */
public final class UserProfileTabActivity extends BaseActivity<ActivityUserProfileTabBinding, UserProfileViewModel> {
    public final String title = "个人主页";
    /**
     * Always true, and shouldSkipWindowInsets returns it. initView installs its own insets
     * listeners on the top container and the pager.
     */
    public final boolean statusBarTranslucent = true;
    /**
     * The fragment list is built on the first getValue, which happens in initView when the pager
     * adapter is created. Its order has to match the tab titles.
     */
    public final Lazy fragmentsLazy;

    public UserProfileTabActivity() {
        this.fragmentsLazy = LazyKt.lazy(new Callback(11));
    }

    @Override
    public final String getScreenName() {
        return title;
    }

    @Override
    public final boolean shouldSkipWindowInsets() {
        return statusBarTranslucent;
    }

    @Override
    public final ActivityUserProfileTabBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_user_profile_tab, null, false);
        int id;
        missingId:
        {
            id = R.id.headerCardBgView;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.levelTitleTV;
            if (ViewBindings.<TextView>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.likedTitleTV;
            if (ViewBindings.<TextView>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.mAppBarLayout;
            if (ViewBindings.<AppBarLayout>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.mAvatarIV;
            ImageFilterView avatarIV = ViewBindings.findChildViewById(view, id);
            if (avatarIV == null) {
                break missingId;
            }
            id = R.id.mBackBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.mCurGameFilterBar;
            LinearLayout curGameFilterBar = ViewBindings.findChildViewById(view, id);
            if (curGameFilterBar == null) {
                break missingId;
            }
            id = R.id.mCurGameFilterClearFL;
            FrameLayout curGameFilterClearFL = ViewBindings.findChildViewById(view, id);
            if (curGameFilterClearFL == null) {
                break missingId;
            }
            id = R.id.mCurGameFilterIconIV;
            ImageFilterView curGameFilterIconIV = ViewBindings.findChildViewById(view, id);
            if (curGameFilterIconIV == null) {
                break missingId;
            }
            id = R.id.mCurGameFilterNameTV;
            TextView curGameFilterNameTV = ViewBindings.findChildViewById(view, id);
            if (curGameFilterNameTV == null) {
                break missingId;
            }
            id = R.id.mGameFilterIV;
            AppCompatImageView gameFilterIV = ViewBindings.findChildViewById(view, id);
            if (gameFilterIV == null) {
                break missingId;
            }
            id = R.id.mHeaderView;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.mIdAuthTV;
            TextView idAuthTV = ViewBindings.findChildViewById(view, id);
            if (idAuthTV == null) {
                break missingId;
            }
            id = R.id.mIdAuthView;
            LinearLayout idAuthView = ViewBindings.findChildViewById(view, id);
            if (idAuthView == null) {
                break missingId;
            }
            id = R.id.mLevelProgressBar;
            ProgressBar levelProgressBar = ViewBindings.findChildViewById(view, id);
            if (levelProgressBar == null) {
                break missingId;
            }
            id = R.id.mLevelTV;
            TextView levelTV = ViewBindings.findChildViewById(view, id);
            if (levelTV == null) {
                break missingId;
            }
            id = R.id.mLikedCountTV;
            TextView likedCountTV = ViewBindings.findChildViewById(view, id);
            if (likedCountTV == null) {
                break missingId;
            }
            id = R.id.mMagicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, id);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.mPhoneTV;
            TextView phoneTV = ViewBindings.findChildViewById(view, id);
            if (phoneTV == null) {
                break missingId;
            }
            id = R.id.mSettingBtn;
            AppCompatImageView settingBtn = ViewBindings.findChildViewById(view, id);
            if (settingBtn == null) {
                break missingId;
            }
            id = R.id.mTopContainer;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(view, id);
            if (topContainer == null) {
                break missingId;
            }
            id = R.id.mUsernameTV;
            TextView usernameTV = ViewBindings.findChildViewById(view, id);
            if (usernameTV == null) {
                break missingId;
            }
            id = R.id.mViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root cast sits before the phoneIV check. Its position does not matter, since
            // nothing is returned until every check passes.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.phoneIV;
            if (ViewBindings.<AppCompatImageView>findChildViewById(view, id) == null) {
                break missingId;
            }
            return new ActivityUserProfileTabBinding(root, avatarIV, backBtn, curGameFilterBar, curGameFilterClearFL,
                    curGameFilterIconIV, curGameFilterNameTV, gameFilterIV, idAuthTV, idAuthView, levelProgressBar,
                    levelTV, likedCountTV, magicIndicator, phoneTV, settingBtn, topContainer, usernameTV, viewPager);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-reads UserSession and redraws the header. It runs on the main thread, so writing to views
     * here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoUpdateEvent(UserInfoUpdateEvent event) {
        refreshUserInfo();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().mTopContainer, new ModeDispatcher(20));
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().mViewPager, new ModeDispatcher(21));

        // 返回
        getBinding().mBackBtn.setOnClickListener(new UserProfileClickListener(this, 0));
        // Each button gets the same listener class with a different index: 1 for settings and 2
        // for the ID-verification row. Indices 3 and 4 go to the filter icon and the filter-clear
        // area further down.
        getBinding().mSettingBtn.setOnClickListener(new UserProfileClickListener(this, 1));
        getBinding().mIdAuthView.setOnClickListener(new UserProfileClickListener(this, 2));

        // Reading fragmentsLazy here is what builds the fragment list.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this, (ArrayList) fragmentsLazy.getValue());
        // With three pages, a limit of 2 keeps every page within reach of any other. All three
        // fragments therefore stay created while the user swipes between tabs.
        getBinding().mViewPager.setOffscreenPageLimit(2);
        getBinding().mViewPager.setAdapter(adapter);
        // Title order sets the tab order. It has to line up with the fragment list and with the
        // indices that UserProfileTab.fromIndex maps.
        ArrayList titles = CollectionsKt.arrayListOf(getString(R.string.my_comments),
                getString(R.string.my_collection),
                getString(R.string.my_search_history)
        );
        CommonNavigator navigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own width and can scroll instead of sharing the
        // width evenly. The 12dp left padding insets the first tab.
        navigator.setAdjustMode(false);
        navigator.setLeftPadding(DpUtils.dp(12));
        navigator.setAdapter(new ProfileTabsNavigatorAdapter(this, titles));
        getBinding().mMagicIndicator.setNavigator(navigator);
        MagicIndicator indicator = getBinding().mMagicIndicator;
        // Forwards pager scroll and selection to the indicator, so the tab strip follows swipes.
        IndicatorPageChangeCallback onPageChangeCallback = new IndicatorPageChangeCallback(indicator);
        getBinding().mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        // Registered after the indicator callback, so on each page change the strip updates first
        // and the view model second.
        ViewPager2.OnPageChangeCallback tabChangeCallback =
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public final void onPageSelected(int position) {
                        // The game filter and the filter-game list are cleared on every page
                        // change, before the tab is written, so a filter chosen on one tab never
                        // carries over to another.
                        getViewModel().gameFilter.setValue(null);
                        getViewModel().setFilterGames(null);
                        UserProfileViewModel viewModel = getViewModel();
                        UserProfileTab selectedTab = UserProfileTab.Companion.fromIndex(position);
                        // An index with no matching tab falls back to COMMENTS.
                        if (selectedTab == null) {
                            selectedTab = UserProfileTab.COMMENTS;
                        }
                        MutableLiveData tabLiveData = viewModel.tab;
                        // LiveData re-notifies observers even when the same value is set again.
                        // Returning early keeps the tab observers from firing when the tab has not
                        // changed.
                        if (tabLiveData.getValue() == selectedTab) {
                            return;
                        }
                        tabLiveData.setValue(selectedTab);
                    }
                };
        getBinding().mViewPager.registerOnPageChangeCallback(tabChangeCallback);
        // Both observers run only while this activity is at least started and are dropped when it
        // is destroyed.
        getViewModel().gameFilter.observe(this, new FunctionObserver(5, new UserProfileObserver(this, 1)));
        getViewModel().filterGames.observe(this, new FunctionObserver(5, new UserProfileObserver(this, 2)));
        getBinding().mGameFilterIV.setOnClickListener(new UserProfileClickListener(this, 3));
        getBinding().mCurGameFilterClearFL.setOnClickListener(new UserProfileClickListener(this, 4));
        // Fills the header once at start. Later changes arrive through onUserInfoUpdateEvent.
        refreshUserInfo();

    }

    /**
     * Reads every field from UserSession.userInfo, so userInfo must be non-null whenever this
     * runs.
     */
    public final void refreshUserInfo() {
        ViewUtils.loadImage(getBinding().mAvatarIV, UserSession.userInfo.getAvatarUrl(), R.mipmap.img_avatar_default, 60);
        getBinding().mUsernameTV.setText(UserSession.userInfo.getNickname());
        getBinding().mPhoneTV.setText(UserSession.userInfo.getPhone());
        getBinding().mLevelTV.setText(String.valueOf(UserSession.userInfo.getLevel()));
        getBinding().mIdAuthTV.setText(UserSession.userInfo.getIdAuthenticated() ? getString(R.string.id_authenticated) : getString(R.string.id_authentication));
        int levelProgress = UserSession.userInfo.getCurrLevelCount();
        int levelTotal = UserSession.userInfo.getCurrLevelMax();
        // The count text has the form current/max. With 30 and 100 the text is "30/100" and
        // divIndex is 2. Range 0–2 is then accent-coloured and bold, and range 2–6, the slash and
        // the total, is text_medium in normal weight.
        String text = levelProgress + "/" + levelTotal;
        int progress = 0;
        int divIndex = text.indexOf('/');
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), 0, divIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, divIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.text_medium)), divIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), divIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().mLikedCountTV.setText(spannableString);
        ProgressBar levelProgressBar = getBinding().mLevelProgressBar;
        // Uses float maths, so 30 of 100 gives 30.0, and Math.max raises any negative result to 0.
        // With a total of 0, a count of 0 gives NaN, which the int cast turns into 0. A positive
        // count over 0 gives infinity, which casts to Integer.MAX_VALUE.
        float percent = (levelProgress * 100.0f) / levelTotal;
        try {
            progress = (int) Math.max(0.0f, percent);
        } catch (Exception e) {
        }
        // ProgressBar clamps the value into its min–max range, so Integer.MAX_VALUE shows as a
        // full bar.
        levelProgressBar.setProgress(progress);
    }
}
