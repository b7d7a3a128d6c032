/*
 * Callback for text results on the user settings screen. A non-blank string launches a coroutine
 * task on the activity to upload it or save it, and a blank string is ignored. Every branch
 * returns Unit.
 */
package unnamed;

import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsTextHandler implements Function1 {

    public final int kind;
    public final UserSettingActivity activity;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String path = (String) value;
                // Kinds 0 and 1 skip a null value; the default branch throws on null instead.
                if (!(path == null || StringsKt.isBlank(path))) {
                    // Each task is built with the entered string and a null second argument, then
                    // handed to CoroutineLauncher with the activity as scope.
                    CoroutineLauncher.launch(this.activity, null, new UploadAvatarTask(path, null), 3);
                    break;
                }
                break;
            case 1:
                String nickname = (String) value;
                if (!(nickname == null || StringsKt.isBlank(nickname))) {
                    // Kind 1 and the default branch launch the same SaveIntroTask and differ only
                    // in how they treat null.
                    CoroutineLauncher.launch(this.activity, null, new SaveIntroTask(nickname, null), 3);
                    break;
                }
                break;
            default:
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "text");
                if (!StringsKt.isBlank(text)) {
                    CoroutineLauncher.launch(this.activity, null, new SaveIntroTask(text, null), 3);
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
    public SettingsTextHandler(UserSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
