/*
 * Gives the identity check screen typed access to its four inputs, their TextView labels, the
 * send-code and submit texts and the verify-code row, under a LinearLayout root that getRoot
 * returns. Four of the EditText views are also stored under a second name, so callers that use
 * either name work on the same inputs. Every field is final and set only in the constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_user_id_authenticate. UserIdAuthenticateActivity builds it by hand.
 *
 * UserIdAuthenticateLambda.kt still reads the inputs as etRealName, etIdCardNumber, etPhone and
 * etCode, aliases of mNameEt, mIdCardIdET, mPhoneEt and mVerifyCodeET.
 */
public final class ActivityUserIdAuthenticateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mBackBtn;
    public final EditText mIdCardIdET;
    public final TextView mIdRequiredTv;
    public final EditText mNameEt;
    public final TextView mNameRequiredTv;
    public final EditText mPhoneEt;
    public final TextView mPhoneRequiredTv;
    public final TextView mSendVerifyCodeTV;
    public final TextView mSubmitTV;
    public final EditText mVerifyCodeET;
    public final TextView mVerifyCodeRequiredTv;
    /**
     * A LinearLayout around the verify-code input; hiding it also hides every view inside it.
     */
    public final LinearLayout mVerifyCodeView;

    /** Same view as mNameEt. */
    public final EditText etRealName;
    /** Same view as mIdCardIdET. */
    public final EditText etIdCardNumber;
    /** Same view as mPhoneEt. */
    public final EditText etPhone;
    /** Same view as mVerifyCodeET. */
    public final EditText etCode;

    /**
     * Thirteen views come in, and the four alias fields are filled from the same EditText
     * arguments as their originals. The seventeen fields therefore hold thirteen distinct views,
     * and text read through etPhone is always the text of mPhoneEt.
     */
    public ActivityUserIdAuthenticateBinding(LinearLayout rootView, AppCompatImageView mBackBtn, EditText mIdCardIdET,
            TextView mIdRequiredTv, EditText mNameEt, TextView mNameRequiredTv, EditText mPhoneEt,
            TextView mPhoneRequiredTv, TextView mSendVerifyCodeTV, TextView mSubmitTV, EditText mVerifyCodeET,
            TextView mVerifyCodeRequiredTv, LinearLayout mVerifyCodeView) {
        this.rootView = rootView;
        this.mBackBtn = mBackBtn;
        this.mIdCardIdET = mIdCardIdET;
        this.mIdRequiredTv = mIdRequiredTv;
        this.mNameEt = mNameEt;
        this.mNameRequiredTv = mNameRequiredTv;
        this.mPhoneEt = mPhoneEt;
        this.mPhoneRequiredTv = mPhoneRequiredTv;
        this.mSendVerifyCodeTV = mSendVerifyCodeTV;
        this.mSubmitTV = mSubmitTV;
        this.mVerifyCodeET = mVerifyCodeET;
        this.mVerifyCodeRequiredTv = mVerifyCodeRequiredTv;
        this.mVerifyCodeView = mVerifyCodeView;
        this.etRealName = mNameEt;
        this.etIdCardNumber = mIdCardIdET;
        this.etPhone = mPhoneEt;
        this.etCode = mVerifyCodeET;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
