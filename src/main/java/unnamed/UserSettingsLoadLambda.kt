/*
 * Starts account deletion through UserRepository, giving it two UserSettingsCallback objects for
 * the same activity.
 */
package unnamed

import com.welbevel.cangjingge.biz.user.UserSettingActivity

internal suspend fun deleteAccount(activity: UserSettingActivity) {
    UserRepository.deleteAccount(
        UserSettingsCallback(activity, 1),
        UserSettingsCallback(activity, 2)
    )
}
