/*
 * Gives the problem report screen typed access to its three EditText inputs, five TextViews and a
 * back image, under a LinearLayout root that getRoot returns. No view is aliased, so each field
 * holds one distinct view set once in the constructor.
 */
package com.welbevel.cangjingge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_report_problem: the report form with name, phone and content fields, each
 * with a "required" label, and a submit button. Built by ReportProblemActivity.inflateBinding.
 */
public final class ActivityReportProblemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView mBackBtn;
    public final EditText mContentEt;
    public final TextView mContentRequiredTv;
    public final TextView mDescTv;
    public final EditText mNameEt;
    public final TextView mNameRequiredTv;
    public final EditText mPhoneEt;
    public final TextView mPhoneRequiredTv;
    public final TextView mSubmitTV;

    /**
     * Arguments are grouped by type in an order that does not follow the form. Two neighbouring
     * EditText or TextView arguments swapped by a caller would still compile and would bind the
     * wrong views.
     */
    public ActivityReportProblemBinding(LinearLayout rootView, AppCompatImageView mBackBtn,
            EditText mContentEt, TextView mContentRequiredTv, TextView mDescTv, EditText mNameEt,
            TextView mNameRequiredTv, EditText mPhoneEt, TextView mPhoneRequiredTv,
            TextView mSubmitTV) {
        this.rootView = rootView;
        this.mBackBtn = mBackBtn;
        this.mContentEt = mContentEt;
        this.mContentRequiredTv = mContentRequiredTv;
        this.mDescTv = mDescTv;
        this.mNameEt = mNameEt;
        this.mNameRequiredTv = mNameRequiredTv;
        this.mPhoneEt = mPhoneEt;
        this.mPhoneRequiredTv = mPhoneRequiredTv;
        this.mSubmitTV = mSubmitTV;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
