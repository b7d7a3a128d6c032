/*
 * Holds the profile screen's shared state: the selected tab, which starts at COMMENTS, the chosen
 * game filter, and the list of games offered for filtering.
 */
package com.welbevel.cangjingge.biz.user;

import androidx.lifecycle.MutableLiveData;

import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.entity.user.UserProfileTab;

import java.util.List;

/**
 * 个人中心（筛选框跟筛选结果 依据选中tab切换展示）
 */
public final class UserProfileViewModel extends BaseViewModel {
    public final MutableLiveData gameFilter = new MutableLiveData();
    public final MutableLiveData tab = new MutableLiveData(UserProfileTab.COMMENTS);
    public final MutableLiveData filterGames = new MutableLiveData();

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void setFilterGames(List list) {
        this.filterGames.setValue(list);
    }
}
