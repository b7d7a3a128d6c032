package unnamed;

import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsTextHandler implements Function1 {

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
                if (!(str == null || StringsKt.isBlank(str))) {
                    CoroutineLauncher.launch(this.activity, null, new UploadAvatarTask(str, null), 3);
                    break;
                }
                break;
            case 1:
                String str2 = (String) obj;
                int i2 = UserSettingActivity.defaultMode;
                if (!(str2 == null || StringsKt.isBlank(str2))) {
                    CoroutineLauncher.launch(this.activity, null, new SaveIntroTask(str2, null), 3);
                    break;
                }
                break;
            default:
                String str3 = (String) obj;
                int i3 = UserSettingActivity.defaultMode;
                Intrinsics.checkNotNullParameter(str3, "text");
                if (!StringsKt.isBlank(str3)) {
                    CoroutineLauncher.launch(this.activity, null, new SaveIntroTask(str3, null), 3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * kind picks the task: 0 launches UploadAvatarTask (avatar upload), any other value launches
     * SaveIntroTask (nickname).
     */
    public SettingsTextHandler(UserSettingActivity userSettingActivity, int i) {
        this.kind = i;
        this.activity = userSettingActivity;
    }
}
