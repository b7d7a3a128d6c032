/*
 * CountDownTimer that disables the send-code button each second and relabels it with the seconds
 * left, then re-enables it with the get-code label when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.user.UserIdAuthenticateActivity;

/**
 * 60 s countdown of the ID page's send-code button; the handler's payload is the page.
 */
public final class SendCodeCountDown extends CountDownTimer {
    public static int state;
    public final CropResultHandler handler;

    public SendCodeCountDown(CropResultHandler handler) {
        // 60000 ms in all, with a tick every 1000 ms.
        super(60000L, 1000L);
        this.handler = handler;
    }

    private TextView button() {
        // The cast fails unless handler.payload is a UserIdAuthenticateActivity.
        UserIdAuthenticateActivity activity = (UserIdAuthenticateActivity) handler.payload;
        return activity.getBinding().mSendVerifyCodeTV;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView button = button();
        button.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows 59.
        button.setText(button.getContext().getString(R.string.sms_code_second, (int) (millisUntilFinished / 1000L)));
    }

    @Override
    public final void onFinish() {
        TextView button = button();
        button.setEnabled(true);
        button.setText(R.string.get_verify_code);
    }
}
