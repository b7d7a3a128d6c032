/*
 * Serves several buttons of the login screen from one listener class; the mode fixed at
 * construction selects the action in onClick. Every action reads or changes state on the
 * LoginActivity: its loading dialog, its screen state, its login-mode flag, the input views of its
 * binding, and its view model. The view model carries out code sending and nickname work through
 * callbacks that point back to the activity.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.widget.LinearLayout;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.biz.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {

    public final int mode;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            // Back action with three steps in priority order: close a showing loading dialog
            // first, then step back from code verification to phone input, and only then finish
            // the activity.
            case 0:
                if (loginActivity.getLoadingDialog() != null) {
                    loginActivity.dismissLoading();
                    return;
                } else if (loginActivity.state == LoginState.CODE_VERIFY) {
                    loginActivity.applyState(LoginState.PHONE_INPUT);
                    return;
                } else {
                    loginActivity.finish();
                    return;
                }
            case 1:
                // Flips between the two modes and refreshes the labels to match.
                loginActivity.isLoginMode = !loginActivity.isLoginMode;
                loginActivity.refreshTexts();
                return;
            case 2:
                // The agreement box must be checked before a code is requested; otherwise a toast
                // and a shake animation point the user to it.
                if (!loginActivity.getBinding().includePhoneInput.agreementCheckBox.isChecked()) {
                    AppUtils.showToast(loginActivity.getString(R.string.please_agree_terms));
                    LinearLayout agreementLayout = loginActivity.getBinding().includePhoneInput.agreementLayout;
                    PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[1];
                    Property<View, Float> property = View.TRANSLATION_X;
                    // Horizontal shake: over 300 ms the layout moves to -10 px at 30 ms and +10 px
                    // at 60 ms, alternates again at 90, 150, 210 and 270 ms, and returns to 0 at
                    // the end, leaving it where it started.
                    Keyframe[] keyframeArr = new Keyframe[8];
                    keyframeArr[0] = Keyframe.ofFloat(0.0f, 0.0f);
                    keyframeArr[1] = Keyframe.ofFloat(0.1f, -10.0f);
                    keyframeArr[2] = Keyframe.ofFloat(0.2f, 10.0f);
                    keyframeArr[3] = Keyframe.ofFloat(0.3f, -10.0f);
                    keyframeArr[4] = Keyframe.ofFloat(0.5f, 10.0f);
                    keyframeArr[5] = Keyframe.ofFloat(0.7f, -10.0f);
                    keyframeArr[6] = Keyframe.ofFloat(0.9f, 10.0f);
                    keyframeArr[7] = Keyframe.ofFloat(1.0f, 0.0f);
                    propertyValuesHolderArr[0] = PropertyValuesHolder.ofKeyframe(property, keyframeArr);
                    ObjectAnimator shake = ObjectAnimator.ofPropertyValuesHolder(agreementLayout, propertyValuesHolderArr);
                    shake.setDuration(300L);
                    shake.start();
                    return;
                }
                String phone = loginActivity.getBinding().includePhoneInput.phoneInput.getText().toString();
                // isBlank treats whitespace-only input as empty, and the phone text is passed on
                // untrimmed here, unlike in the default branch.
                if (StringsKt.isBlank(phone)) {
                    AppUtils.showToast(loginActivity.getString(R.string.invalid_phone));
                    return;
                } else {
                    loginActivity.getViewModel().sendCode(phone, new CodeSentCallback(5, phone, loginActivity));
                    return;
                }
            case 3: {
                String nickname = StringsKt.trim(loginActivity.getBinding().includeNickname.mNicknameEt.getText().toString()).toString();
                // An unchanged trimmed nickname needs no request and simply closes the screen; a
                // changed one shows loading and starts the update task.
                if (!Intrinsics.areEqual(loginActivity.nickname, nickname)) {
                    loginActivity.showLoading();
                    LoginViewModel loginViewModel = loginActivity.getViewModel();
                    LoginCallback callback = new LoginCallback(loginActivity, 1);
                    Intrinsics.checkNotNullParameter(nickname, "nickname");
                    CoroutineLauncher.launch(loginViewModel, null, new UpdateNicknameTask(loginViewModel, nickname, callback), 3);
                } else {
                    loginActivity.finish();
                }
                return;
            }
            case 4: {
                LoginViewModel loginViewModel = loginActivity.getViewModel();
                NicknameCallback callback = new NicknameCallback(loginActivity, 0);
                CoroutineLauncher.launch(loginViewModel, null, new RandomNicknameTask(loginViewModel, callback), 3);
                return;
            }
            default:
                // Any mode not listed above sends a code for the trimmed phone number, with a
                // LoginCallback.
                String trimmedPhone = StringsKt.trim(loginActivity.getBinding().includePhoneInput.phoneInput.getText().toString()).toString();
                loginActivity.getViewModel().sendCode(trimmedPhone, new LoginCallback(loginActivity, 0));
                return;
        }
    }
}
