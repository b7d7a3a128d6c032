/*
 * Serves as a Kotlin no-argument and one-argument callback whose behavior depends on mode and on
 * which activity it was built with. The no-argument form works on the identity-authentication
 * activity: mode 0 only dismisses its loading indicator, while any other mode resets the
 * verification-code sending state. The one-argument form ignores its argument and asks the
 * settings activity to open the avatar picker.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;
import com.welbevel.cangjingge.biz.user.UserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityCallback
        implements Function0<Unit>, Function1<Object, Unit> {

    public final int mode;
    public final UserIdAuthenticateActivity activity;
    public final UserSettingActivity settingActivity;

    public ActivityCallback(UserIdAuthenticateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.settingActivity = null;
    }

    /**
     * Photo-source choice of the settings avatar row (mode 4); both sources open the picker.
     */
    public ActivityCallback(int mode, UserSettingActivity settingActivity) {
        this.mode = mode;
        this.activity = null;
        this.settingActivity = settingActivity;
    }

    @Override
    public final Unit invoke(Object choice) {
        settingActivity.pickAvatar();
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke() {
        UserIdAuthenticateActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.dismissLoading();
                return Unit.INSTANCE;
            default: {
                // Cancels any running countdown first so it stops firing before the button is
                // reset; a null timer is skipped.
                CountDownTimer countdown = activity.countDownTimer;
                if (countdown != null) {
                    countdown.cancel();
                }
                TextView verifyCodeButton = activity.getBinding().mSendVerifyCodeTV;

                // Re-enabling the button and restoring its default label lets the user request a
                // code again.
                verifyCodeButton.setEnabled(true);

                verifyCodeButton.setText(activity.getString(R.string.get_verify_code));

                // 重新创建倒计时
                activity.countDownTimer = new SendCodeCountDown(new CropResultHandler(11, activity));
                return Unit.INSTANCE;
            }
        }
    }

}
