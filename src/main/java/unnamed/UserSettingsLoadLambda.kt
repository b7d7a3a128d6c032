package unnamed

import com.welbevel.cangjingge.biz.user.UserSettingActivity

internal suspend fun userSettingsLoadLambda(mActivity: UserSettingActivity) {
    // Both callbacks hold the same activity and differ only in their tag, 1 or 2.
    UserRepository.requestAndNotify(
        UserSettingsCallback(mActivity, 1),
        UserSettingsCallback(mActivity, 2)
    )
}
