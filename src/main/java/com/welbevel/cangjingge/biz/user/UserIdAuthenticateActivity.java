/*
 * Runs a real-name verification form with name, ID card number, phone and verification code
 * fields, plus send-code, submit and back buttons. inflateBinding confirms that every required
 * view exists and builds the binding. initData creates the countdown object stored in
 * countDownTimer, and initView attaches a text watcher to each field and click listeners to the
 * three buttons. Each watcher wraps an InputRequiredChecker that receives the field, its required
 * tip and this activity, and only the verification-code checker also gets the surrounding code
 * row. checkInputNotEmpty marks a blank field with a red border and shows its tip.
 */
package com.welbevel.cangjingge.biz.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityUserIdAuthenticateBinding;

import unnamed.CropResultHandler;
import unnamed.EditTextWatcher;
import unnamed.InputRequiredChecker;
import unnamed.SendCodeCountDown;
import unnamed.UserIdAuthenticateClickListener;
import unnamed.ViewUtils;

import kotlin.text.StringsKt;

/**
 * 实名认证页面
 */
public final class UserIdAuthenticateActivity extends BaseActivity<ActivityUserIdAuthenticateBinding, BaseViewModel> {

    /**
     * Created in initData around a CropResultHandler that holds this activity, so it stays null
     * until initData has run.
     */
    public SendCodeCountDown countDownTimer;
    /**
     * Title for getScreenName, set once in the constructor.
     */
    public final String screenName;

    public UserIdAuthenticateActivity() {
        screenName = "实名认证";
    }

    @Override
    public final void initData() {
        countDownTimer = new SendCodeCountDown(new CropResultHandler(11, this));
    }

    @Override
    public final ActivityUserIdAuthenticateBinding inflateBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built,
        // so the layout root must be that type.
        View view = getLayoutInflater().inflate(R.layout.activity_user_id_authenticate, null, false);
        // id is assigned just before each lookup, so when a nested check fails, the throw after
        // the nest reports that exact view's resource name.
        int id = R.id.mBackBtn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.mIdCardIdET;
            EditText idCardIdET = ViewBindings.findChildViewById(view, id);
            if (idCardIdET != null) {
                id = R.id.mIdRequiredTv;
                TextView idRequiredTv = ViewBindings.findChildViewById(view, id);
                if (idRequiredTv != null) {
                    id = R.id.mNameEt;
                    EditText nameEt = ViewBindings.findChildViewById(view, id);
                    if (nameEt != null) {
                        id = R.id.mNameRequiredTv;
                        TextView nameRequiredTv = ViewBindings.findChildViewById(view, id);
                        if (nameRequiredTv != null) {
                            id = R.id.mNameTv;
                            // mNameTv, mPhoneTv and mTitleContainer are required to exist but are
                            // left out of the binding.
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.mPhoneEt;
                                EditText phoneEt = ViewBindings.findChildViewById(view, id);
                                if (phoneEt != null) {
                                    id = R.id.mPhoneRequiredTv;
                                    TextView phoneRequiredTv = ViewBindings.findChildViewById(view, id);
                                    if (phoneRequiredTv != null) {
                                        id = R.id.mPhoneTv;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.mSendVerifyCodeTV;
                                            TextView sendVerifyCodeTV = ViewBindings.findChildViewById(view, id);
                                            if (sendVerifyCodeTV != null) {
                                                id = R.id.mSubmitTV;
                                                TextView submitTV = ViewBindings.findChildViewById(view,
                                                        id);
                                                if (submitTV != null) {
                                                    id = R.id.mTitleContainer;
                                                    if (ViewBindings.findChildViewById(view,
                                                            id) != null) {
                                                        id = R.id.mVerifyCodeET;
                                                        EditText verifyCodeET = ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (verifyCodeET != null) {
                                                            id = R.id.mVerifyCodeRequiredTv;
                                                            TextView verifyCodeRequiredTv = ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (verifyCodeRequiredTv != null) {
                                                                id = R.id.mVerifyCodeView;
                                                                LinearLayout verifyCodeView = ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (verifyCodeView != null) {
                                                                    return new ActivityUserIdAuthenticateBinding((LinearLayout) view,
                                                                            backBtn, idCardIdET, idRequiredTv, nameEt,
                                                                            nameRequiredTv, phoneEt, phoneRequiredTv,
                                                                            sendVerifyCodeTV, submitTV, verifyCodeET,
                                                                            verifyCodeRequiredTv, verifyCodeView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return screenName;
    }

    @Override
    public final void initView() {
        {
            // The four blocks below repeat one pattern: an InputRequiredChecker built from the
            // field, this activity and the field's tip, held by a CropResultHandler and registered
            // on the field through an EditTextWatcher.
            final EditText nameET = getBinding().mNameEt;
            final TextView nameErrorTips = getBinding().mNameRequiredTv;
            CropResultHandler nameWatcher = new CropResultHandler(10);
            // A null first argument gives this checker no separate container view; the
            // verification-code block is the only one that passes a non-null view there.
            nameWatcher.payload = new InputRequiredChecker(null, nameET, this, nameErrorTips);
            nameET.addTextChangedListener(new EditTextWatcher(nameWatcher));
        }
        {
            final EditText idCardIdET = getBinding().mIdCardIdET;
            final TextView idCardRequiredTv = getBinding().mIdRequiredTv;
            CropResultHandler idCardWatcher = new CropResultHandler(10);
            idCardWatcher.payload = new InputRequiredChecker(null, idCardIdET, this, idCardRequiredTv);
            idCardIdET.addTextChangedListener(new EditTextWatcher(idCardWatcher));
        }
        {
            final EditText phoneET = getBinding().mPhoneEt;
            final TextView phoneErrorTips = getBinding().mPhoneRequiredTv;
            CropResultHandler phoneWatcher = new CropResultHandler(10);
            phoneWatcher.payload = new InputRequiredChecker(null, phoneET, this, phoneErrorTips);
            phoneET.addTextChangedListener(new EditTextWatcher(phoneWatcher));
        }
        {
            final EditText verifyCodeET = getBinding().mVerifyCodeET;
            final TextView verifyCodeErrorTips = getBinding().mVerifyCodeRequiredTv;
            final LinearLayout verifyCodeEditView = getBinding().mVerifyCodeView;
            CropResultHandler verifyCodeWatcher = new CropResultHandler(10);
            // The verification code field sits inside mVerifyCodeView, and this is the only
            // checker given that row; in checkInputNotEmpty, a non-null errorEditView receives the
            // red border instead of the EditText.
            verifyCodeWatcher.payload = new InputRequiredChecker(verifyCodeEditView, verifyCodeET, this, verifyCodeErrorTips);
            verifyCodeET.addTextChangedListener(new EditTextWatcher(verifyCodeWatcher));
        }
        // Back, send-code and submit share UserIdAuthenticateClickListener and differ only in the
        // integer 0, 1 or 2 passed with this activity.
        getBinding().mBackBtn.setOnClickListener(new UserIdAuthenticateClickListener(this, 0));
        getBinding().mSendVerifyCodeTV.setOnClickListener(new UserIdAuthenticateClickListener(this, 1));
        getBinding().mSubmitTV.setOnClickListener(new UserIdAuthenticateClickListener(this, 2));
    }

    /**
     * Called by the submit coroutine before the fields are read: shows the loading dialog, which
     * the success or failure callback dismisses.
     */
    public final void onSubmitStart() {
        showLoading();
    }

    /**
     * 检查编辑框不能为空
     *
     * @param editText 编辑框
     * @param errorTips 错误提示文字
     * @param errorEditView 红框背景显示的edit view
     */
    public final boolean checkInputNotEmpty(
            EditText editText, TextView errorTips, LinearLayout errorEditView) {
        // Text counts as missing when it is blank.
        String text = editText.getText().toString();
        // For example, a field holding three spaces is blank and fails, while " 1 " passes,
        // because only empty or whitespace-only text counts as blank.
        if (StringsKt.isBlank(text)) {
            (errorEditView != null ? errorEditView : editText)
                    .setBackground(ContextCompat.getDrawable(UserIdAuthenticateActivity.this, R.drawable.shape_red_stroke_white_bg_radius_8));
            ViewUtils.setVisible(errorTips, true);
            return false;
        }
        // A non-blank field returns true without restoring the background or hiding the tip, so
        // this method does not undo an earlier error marking.
        return true;
    }
}
