/*
 * Holds the SMS code panel's twelve views and builds itself from an inflated panel through bind.
 * bind looks up each required view below the given root in a fixed order, stops at the first one
 * absent and throws with that view's resource name. When all are found, it casts the root to
 * LinearLayout and passes everything to the constructor, and getRoot then returns that same root.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;

/**
 * Binding for the SMS code panel of the login screen, layout layout_code_verify, included in
 * activity_login as include_code_verify. Typing goes into mBackgroundEt; the six boxes mNum0 to
 * mNum5 only display the digits.
 */
public final class LayoutCodeVerifyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText mBackgroundEt;
    public final TextView mNum0;
    public final TextView mNum1;
    public final TextView mNum2;
    public final TextView mNum3;
    public final TextView mNum4;
    public final TextView mNum5;
    public final TextView mResendBtn;
    public final LinearLayout mVerifyBtn;
    public final AppCompatImageView mVerifyOkIv;
    public final ProgressBar mVerifyProgress;

    /**
     * Argument order matches the lookup order in bind, which is alphabetical by field name. mNum0
     * to mNum5 and mResendBtn are seven adjacent TextViews, so swapping two of them compiles and
     * puts a digit box or the resend button under the wrong name.
     */
    public LayoutCodeVerifyBinding(LinearLayout rootView, EditText mBackgroundEt, TextView mNum0, TextView mNum1,
            TextView mNum2, TextView mNum3, TextView mNum4, TextView mNum5, TextView mResendBtn,
            LinearLayout mVerifyBtn, AppCompatImageView mVerifyOkIv, ProgressBar mVerifyProgress) {
        this.rootView = rootView;
        this.mBackgroundEt = mBackgroundEt;
        this.mNum0 = mNum0;
        this.mNum1 = mNum1;
        this.mNum2 = mNum2;
        this.mNum3 = mNum3;
        this.mNum4 = mNum4;
        this.mNum5 = mNum5;
        this.mResendBtn = mResendBtn;
        this.mVerifyBtn = mVerifyBtn;
        this.mVerifyOkIv = mVerifyOkIv;
        this.mVerifyProgress = mVerifyProgress;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root must itself be a LinearLayout; any other type fails with ClassCastException at the
     * cast, after all lookups succeed. Only the first absent view is reported: with both mNum2 and
     * mResendBtn absent, the exception names mNum2 alone, because the lookup breaks out there.
     */
    public static LayoutCodeVerifyBinding bind(View rootView) {
        // id is set before each lookup, so after a break it names the missing view.
        int id;
        // A break from anywhere in the labelled block skips the return and lands on the throw
        // below. The block therefore either returns a full binding or exits with id holding the
        // absent view's id.
        missingId: {
            id = R.id.mBackgroundEt;
            // findChildViewById searches the root's descendants, not the root itself, so an id set
            // on the root does not satisfy this lookup.
            EditText mBackgroundEt = ViewBindings.findChildViewById(rootView, id);
            if (mBackgroundEt == null) {
                break missingId;
            }
            id = R.id.mNum0;
            TextView mNum0 = ViewBindings.findChildViewById(rootView, id);
            if (mNum0 == null) {
                break missingId;
            }
            id = R.id.mNum1;
            TextView mNum1 = ViewBindings.findChildViewById(rootView, id);
            if (mNum1 == null) {
                break missingId;
            }
            id = R.id.mNum2;
            TextView mNum2 = ViewBindings.findChildViewById(rootView, id);
            if (mNum2 == null) {
                break missingId;
            }
            id = R.id.mNum3;
            TextView mNum3 = ViewBindings.findChildViewById(rootView, id);
            if (mNum3 == null) {
                break missingId;
            }
            id = R.id.mNum4;
            TextView mNum4 = ViewBindings.findChildViewById(rootView, id);
            if (mNum4 == null) {
                break missingId;
            }
            id = R.id.mNum5;
            TextView mNum5 = ViewBindings.findChildViewById(rootView, id);
            if (mNum5 == null) {
                break missingId;
            }
            id = R.id.mResendBtn;
            TextView mResendBtn = ViewBindings.findChildViewById(rootView, id);
            if (mResendBtn == null) {
                break missingId;
            }
            id = R.id.mVerifyBtn;
            LinearLayout mVerifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyBtn == null) {
                break missingId;
            }
            id = R.id.mVerifyOkIv;
            AppCompatImageView mVerifyOkIv = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyOkIv == null) {
                break missingId;
            }
            id = R.id.mVerifyProgress;
            ProgressBar mVerifyProgress = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyProgress == null) {
                break missingId;
            }
            return new LayoutCodeVerifyBinding((LinearLayout) rootView, mBackgroundEt, mNum0, mNum1, mNum2, mNum3,
                    mNum4, mNum5, mResendBtn, mVerifyBtn, mVerifyOkIv, mVerifyProgress);
        }
        // getResourceName gives the full package:type/entry name, so a missing mNum3 yields a
        // message ending in id/mNum3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
