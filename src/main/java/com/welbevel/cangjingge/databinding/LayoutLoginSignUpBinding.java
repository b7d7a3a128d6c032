/*
 * Holds the phone input panel's views and builds itself from an inflated panel through bind. bind
 * looks up views in alphabetical order of their layout ids and throws naming the first one absent.
 * It passes the found views to the constructor by position, so each layout id lands on the field
 * name the listeners read, and getRoot returns the root cast to LinearLayout.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

/**
 * Binding for the phone input panel of the login screen, layout layout_login_sign_up, included in
 * activity_login as include_phone_input. The agreement check box (id mAgreeCheckBox), the row
 * holding it (id mPolicyLayout) and the phone field (id mPhoneEt) are read by the Java listeners
 * as agreementCheckBox, agreementLayout and phoneInput.
 */
public final class LayoutLoginSignUpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox agreementCheckBox;
    public final TextView mLoginOrSignUpTv;
    public final EditText phoneInput;
    public final LinearLayout agreementLayout;
    public final TextView mPolicyTv;
    public final CardView mSignInBtn;
    public final TextView mSignInBtnTv;
    public final TextView mTitleTv;

    /**
     * bind fills these by position, not by name: its second argument is the view with id
     * mLoginOrSignUpTv and its fourth the one with id mPolicyLayout. mLoginOrSignUpTv, mPolicyTv,
     * mSignInBtnTv and mTitleTv are all TextViews, so reordering parameters here without changing
     * bind still compiles and mislabels them.
     */
    public LayoutLoginSignUpBinding(LinearLayout rootView, CheckBox agreementCheckBox, TextView mLoginOrSignUpTv,
            EditText phoneInput, LinearLayout agreementLayout, TextView mPolicyTv, CardView mSignInBtn,
            TextView mSignInBtnTv, TextView mTitleTv) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.mLoginOrSignUpTv = mLoginOrSignUpTv;
        this.phoneInput = phoneInput;
        this.agreementLayout = agreementLayout;
        this.mPolicyTv = mPolicyTv;
        this.mSignInBtn = mSignInBtn;
        this.mSignInBtnTv = mSignInBtnTv;
        this.mTitleTv = mTitleTv;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookup order follows the layout ids, not the field names, so the check box is tried first
     * and the title last. An error names the layout id: a panel without the phone field fails with
     * a message ending in id/mPhoneEt, with no mention of phoneInput.
     */
    public static LayoutLoginSignUpBinding bind(View rootView) {
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.mAgreeCheckBox;
            CheckBox mAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mAgreeCheckBox == null) {
                break missingId;
            }
            id = R.id.mLoginOrSignUpTv;
            TextView mLoginOrSignUpTv = ViewBindings.findChildViewById(rootView, id);
            if (mLoginOrSignUpTv == null) {
                break missingId;
            }
            id = R.id.mPhoneEt;
            EditText mPhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (mPhoneEt == null) {
                break missingId;
            }
            id = R.id.mPolicyLayout;
            LinearLayout mPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mPolicyLayout == null) {
                break missingId;
            }
            id = R.id.mPolicyTv;
            TextView mPolicyTv = ViewBindings.findChildViewById(rootView, id);
            if (mPolicyTv == null) {
                break missingId;
            }
            // The sign-in button is a CardView and its label a separate TextView, so changing the
            // label's text goes through mSignInBtnTv, not through the card.
            id = R.id.mSignInBtn;
            CardView mSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (mSignInBtn == null) {
                break missingId;
            }
            id = R.id.mSignInBtnTv;
            TextView mSignInBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (mSignInBtnTv == null) {
                break missingId;
            }
            id = R.id.mTitleTv;
            TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv == null) {
                break missingId;
            }
            // The root is cast last, after all eight lookups succeed. A root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // error.
            return new LayoutLoginSignUpBinding((LinearLayout) rootView, mAgreeCheckBox, mLoginOrSignUpTv, mPhoneEt,
                    mPolicyLayout, mPolicyTv, mSignInBtn, mSignInBtnTv, mTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
