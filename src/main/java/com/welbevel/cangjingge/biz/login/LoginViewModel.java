/*
 * Holds the login screen's state: a lazily created UserRepository, the send-code job and a seconds
 * counter. sendCode skips an empty phone and shows a wait toast while the counter is between 1 and
 * 59. Otherwise it launches two coroutines on this view model: SmsCountdownLambda, kept in
 * sendCodeJob, and PhoneLoginLambda with the phone and callback.
 */
package com.welbevel.cangjingge.biz.login;

import com.welbevel.cangjingge.base.BaseViewModel;

import unnamed.AppUtils;
import unnamed.CoroutineLauncher;
import unnamed.LayoutConstants;
import unnamed.LazyInitLambda;
import unnamed.PhoneLoginLambda;
import unnamed.SmsCountdownLambda;
import unnamed.UserRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

public final class LoginViewModel extends BaseViewModel {

    public final Lazy serviceLazy = LazyKt.lazy(new LazyInitLambda(7));
    public Job sendCodeJob;

    public int countdownSeconds = 60;

    public final UserRepository getService() {
        return (UserRepository) serviceLazy.getValue();
    }

    public final void sendCode(String phone, Function0 callback) {
        if (phone == null || phone.isEmpty()) {
            return;
        }
        int seconds = countdownSeconds;
        // 60 counts as idle, so a value of 45 shows the toast with 45 and returns, while 60, 0 or
        // a negative value lets sending go ahead.
        if (seconds > 0 && seconds < 60) {
            AppUtils.showToast(LayoutConstants.getString(com.welbevel.cangjingge.R.string.code_wait_seconds, new Object[]{seconds}));
            return;
        }
        sendCodeJob = CoroutineLauncher.launch(this, null, new SmsCountdownLambda(this), 3);
        CoroutineLauncher.launch(this, null, new PhoneLoginLambda(this, phone, callback), 3);
    }
}
