package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welbevel.cangjingge.R$string;
import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;
import com.welbevel.cangjingge.databinding.ActivityUserIdAuthenticateBinding;

/**
 * Mode 0 dismisses the loading indicator. Any other mode resets the verification-code button.
 */
public final class ActivityCallback
        implements ConnectionAction {

    public final int mode;
    public final UserIdAuthenticateActivity activity;

    public ActivityCallback(UserIdAuthenticateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UserIdAuthenticateActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.dismissLoading();
                return UnitValue.INSTANCE;
            default: {
                // Cancel the running countdown first, so it cannot change the button after the
                // reset.
                CountDownTimer presenterHolder = activity.presenterHolder;
                if (presenterHolder != null) {
                    presenterHolder.cancel();
                }
                TextView verifyCodeButton = ((ActivityUserIdAuthenticateBinding) activity.getBinding()).mVerifyCodeTv;

                int value = PresenterHolder.state;
                // Re-enabled so the user can request a new code at once.
                verifyCodeButton.setEnabled(true);

                String getVerifyCode = activity.getString(R$string.get_verify_code);
                verifyCodeButton.setText(getVerifyCode);

                // 重新创建倒计时
                activity.presenterHolder = new PresenterHolder(new CropResultHandler(11, activity));
                return UnitValue.INSTANCE;
            }
        }
    }

}
