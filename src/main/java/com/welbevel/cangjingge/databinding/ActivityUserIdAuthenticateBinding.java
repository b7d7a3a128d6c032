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
 * Callers reach the same views under more than one name, so several fields are aliases of one view:
 * ActivityCallback reads the send-code button as mVerifyCodeTv; UserIdAuthenticateLambda.kt reads
 * the inputs as etRealName, etIdCardNumber, etPhone and etCode; UserIdAuthenticateClickListener uses
 * the short names g..q of the shrunk original binding (g/h id card, i/j name, k/l phone, o/p/q
 * verify code, matching the alphabetical order of the id names).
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
    public final LinearLayout mVerifyCodeView;

    /** Same view as mSendVerifyCodeTV. */
    public final TextView mVerifyCodeTv;
    /** Same view as mNameEt. */
    public final EditText etRealName;
    /** Same view as mIdCardIdET. */
    public final EditText etIdCardNumber;
    /** Same view as mPhoneEt. */
    public final EditText etPhone;
    /** Same view as mVerifyCodeET. */
    public final EditText etCode;
    /** Same view as mIdCardIdET. */
    public final EditText g;
    /** Same view as mIdRequiredTv. */
    public final TextView h;
    /** Same view as mNameEt. */
    public final EditText i;
    /** Same view as mNameRequiredTv. */
    public final TextView j;
    /** Same view as mPhoneEt. */
    public final EditText k;
    /** Same view as mPhoneRequiredTv. */
    public final TextView l;
    /** Same view as mVerifyCodeET. */
    public final EditText o;
    /** Same view as mVerifyCodeRequiredTv. */
    public final TextView p;
    /** Same view as mVerifyCodeView. */
    public final LinearLayout q;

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
        this.mVerifyCodeTv = mSendVerifyCodeTV;
        this.etRealName = mNameEt;
        this.etIdCardNumber = mIdCardIdET;
        this.etPhone = mPhoneEt;
        this.etCode = mVerifyCodeET;
        this.g = mIdCardIdET;
        this.h = mIdRequiredTv;
        this.i = mNameEt;
        this.j = mNameRequiredTv;
        this.k = mPhoneEt;
        this.l = mPhoneRequiredTv;
        this.o = mVerifyCodeET;
        this.p = mVerifyCodeRequiredTv;
        this.q = mVerifyCodeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
