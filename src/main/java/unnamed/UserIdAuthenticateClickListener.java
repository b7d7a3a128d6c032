/*
 * Click handler for the ID-authentication screen, with kind choosing the action. Kind 0 closes the
 * activity. Kind 1 validates the phone field, restarts the activity's countdown timer and launches
 * a send-verification-code lambda. Any other kind validates four fields and launches the
 * authentication lambda. The work is handed to CoroutineLauncher.launch together with the
 * activity, and the handler itself does no network work.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;

import kotlin.text.StringsKt;

public final class UserIdAuthenticateClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen, 1 sends a code, and any other value submits the form.
     */
    public final int kind;

    public final UserIdAuthenticateActivity activity;

    public UserIdAuthenticateClickListener(UserIdAuthenticateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        UserIdAuthenticateActivity userIdAuthenticateActivity = activity;
        switch (i) {
            case 0: {
                userIdAuthenticateActivity.finish();
                return;
            }
            case 1: {
                // Nothing is sent unless the phone check passes.
                if (userIdAuthenticateActivity.checkInputNotEmpty(
                        userIdAuthenticateActivity.getBinding().mPhoneEt,
                        userIdAuthenticateActivity.getBinding().mPhoneRequiredTv,
                        null)) {
                    // The trimmed phone text is what the send request receives.
                    String phone =
                            StringsKt.trim(
                                            userIdAuthenticateActivity.getBinding()
                                                    .mPhoneEt.getText()
                                                    .toString())
                                    .toString();
                    // The timer is started, then cancelled and started again. A timer that is
                    // already running therefore counts down again from its full duration, and a
                    // null timer is skipped.
                    CountDownTimer countDownTimer = userIdAuthenticateActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    CountDownTimer countDownTimer2 = userIdAuthenticateActivity.countDownTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        countDownTimer2.start();
                    }
                    // The phone string is read before the launch, so the request uses the text as
                    // it stood at the click.
                    CoroutineLauncher.launch(
                            userIdAuthenticateActivity,
                            null,
                            new SendVerificationCodeLambda(phone, userIdAuthenticateActivity, null),
                            3);
                }
                return;
            }
            default: {
                // The checks run in order, name, ID card, phone, then code, and stop at the first that
                // fails. Later fields are not checked once one fails. The submit launches only
                // when all four pass.
                if (userIdAuthenticateActivity.checkInputNotEmpty(
                        userIdAuthenticateActivity.getBinding().mNameEt,
                        userIdAuthenticateActivity.getBinding().mNameRequiredTv,
                        null)) {
                    if (userIdAuthenticateActivity.checkInputNotEmpty(
                            userIdAuthenticateActivity.getBinding().mIdCardIdET,
                            userIdAuthenticateActivity.getBinding().mIdRequiredTv,
                            null)) {
                        if (userIdAuthenticateActivity.checkInputNotEmpty(
                                userIdAuthenticateActivity.getBinding().mPhoneEt,
                                userIdAuthenticateActivity.getBinding().mPhoneRequiredTv,
                                null)) {
                            // Only the verification-code check receives a third view argument. The
                            // other three checks pass null.
                            if (userIdAuthenticateActivity.checkInputNotEmpty(
                                    userIdAuthenticateActivity.getBinding().mVerifyCodeET,
                                    userIdAuthenticateActivity.getBinding().mVerifyCodeRequiredTv,
                                    userIdAuthenticateActivity.getBinding().mVerifyCodeView)) {

                                // The submit lambda receives only the activity, so any field
                                // values it needs come from the activity.
                                CoroutineLauncher.launch(
                                        userIdAuthenticateActivity,
                                        null,
                                        new UserIdAuthenticateLambda(userIdAuthenticateActivity, null),
                                        3);
                            }
                        }
                    }
                }
            }
        }
    }
}
