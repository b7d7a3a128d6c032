package unnamed;

import com.welbevel.cangjingge.biz.user.UserSettingActivity;

public final class SettingsTextHandler implements SuspendFunction1 {

    public final int kind;
    public final UserSettingActivity activity;

    /**
     * Kinds 0 and 1 ignore null or blank text. The default kind throws on null through the
     * not-null check and ignores blank text. Non-blank text launches one task on the activity.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int i = UserSettingActivity.defaultMode;
                if (!(str == null || StringUtils.isBlank(str))) {
                    CoroutineLauncher.launch$default(this.activity, null, new FileDeleteTask(str, null), 3);
                    break;
                }
                break;
            case 1:
                String str2 = (String) obj;
                int i2 = UserSettingActivity.defaultMode;
                if (!(str2 == null || StringUtils.isBlank(str2))) {
                    CoroutineLauncher.launch$default(this.activity, null, new SaveSignatureTask(str2, null), 3);
                    break;
                }
                break;
            default:
                String str3 = (String) obj;
                int i3 = UserSettingActivity.defaultMode;
                Intrinsics.checkNotNullParameter(str3, "text");
                if (!StringUtils.isBlank(str3)) {
                    CoroutineLauncher.launch$default(this.activity, null, new SaveIntroTask(str3, null), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * kind picks the task: 0 launches FileDeleteTask, 1 launches SaveSignatureTask, any other
     * value launches SaveIntroTask.
     */
    public SettingsTextHandler(UserSettingActivity userSettingActivity, int i) {
        this.kind = i;
        this.activity = userSettingActivity;
    }
}
