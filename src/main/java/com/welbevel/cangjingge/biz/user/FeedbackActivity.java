/*
 * Shows a feedback form with a content field and an email field, each watched as the user types,
 * plus a row for copying a contact email, a back button and a submit button. inflateBinding builds
 * the view binding by confirming that every required view exists in the layout. initView then
 * fills the email label and attaches the watchers and listeners; initData does nothing. The three
 * click listeners are separate FeedbackClickListener instances that each receive this activity and
 * a distinct integer: 0 for the copy row, 1 for back and 2 for submit.
 */
package com.welbevel.cangjingge.biz.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.base.BaseActivity;
import com.welbevel.cangjingge.base.BaseViewModel;
import com.welbevel.cangjingge.databinding.ActivityFeedbackBinding;

import unnamed.FeedbackClickListener;
import unnamed.CropResultHandler;
import unnamed.EditTextWatcher;
import unnamed.TextChangeAction;

/**
 * 反馈
 */
public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, BaseViewModel> {
    /**
     * Fixed title returned by getScreenName; it is set once in the constructor and not reassigned.
     */
    public final String screenName;

    public FeedbackActivity() {
        screenName = "反馈";
    }

    @Override
    public final void initData() {
    }

    @Override
    public final ActivityFeedbackBinding inflateBinding() {
        // Inflated with no parent and without attaching, so the returned root becomes the binding
        // root; it is cast to LinearLayout below, so the layout's root must be one or the cast
        // throws.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // Before each lookup, id is set to the view about to be found, so when a lookup fails and
        // the nested checks fall through, id still names the missing view for the exception
        // message.
        int id = R.id.mBackBtn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.mContentET;
            EditText contentET = ViewBindings.findChildViewById(view, id);
            if (contentET != null) {
                id = R.id.mContentRequiredTv;
                TextView contentRequiredTv = ViewBindings.findChildViewById(view, id);
                if (contentRequiredTv != null) {
                    id = R.id.mCopyEmailTV;
                    TextView copyEmailTV = ViewBindings.findChildViewById(view, id);
                    if (copyEmailTV != null) {
                        id = R.id.mCopyEmailView;
                        LinearLayout copyEmailView = ViewBindings.findChildViewById(view, id);
                        if (copyEmailView != null) {
                            id = R.id.mEmailEt;
                            EditText emailEt = ViewBindings.findChildViewById(view, id);
                            if (emailEt != null) {
                                id = R.id.mEmailRequiredTv;
                                TextView emailRequiredTv = ViewBindings.findChildViewById(view, id);
                                if (emailRequiredTv != null) {
                                    id = R.id.mSubmitTV;
                                    TextView submitTV = ViewBindings.findChildViewById(view, id);
                                    if (submitTV != null) {
                                        id = R.id.mTitleContainer;
                                        // The title container, person image, subtitle and title
                                        // views must exist but are not kept in the binding; a
                                        // missing one still fails inflation.
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.personIV;
                                            if (ViewBindings.findChildViewById(view, id)
                                                    != null) {
                                                id = R.id.subtitleTV;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.titleTV;
                                                    if (ViewBindings.findChildViewById(view, id)
                                                            != null) {
                                                        return new ActivityFeedbackBinding((LinearLayout) view,
                                                                backBtn, contentET, contentRequiredTv, copyEmailTV,
                                                                copyEmailView, emailEt, emailRequiredTv, submitTV);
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
        // Reached only when some lookup returned null; the resource name of that id turns the
        // failure into a readable NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return screenName;
    }

    @Override
    public final void initView() {
        getBinding().mCopyEmailTV.setText("contact@support.example");
        getBinding().mCopyEmailView.setOnClickListener(new FeedbackClickListener(this, 0));
        {
            final TextView contentET = getBinding().mContentET;
            final TextView contentRequiredTv = getBinding().mContentRequiredTv;
            // Each input gets its own chain: a TextChangeAction built from the field, this
            // activity, the constant 1 and that field's required tip, held by a CropResultHandler
            // and registered on the field through an EditTextWatcher. The content and email blocks
            // differ only in which field and tip they pass.
            CropResultHandler contentWatcher = new CropResultHandler(10);
            contentWatcher.payload = new TextChangeAction(contentET, this, 1, contentRequiredTv);
            contentET.addTextChangedListener(new EditTextWatcher(contentWatcher));
        }
        {
            final TextView emailET = getBinding().mEmailEt;
            final TextView emailRequiredTv = getBinding().mEmailRequiredTv;
            CropResultHandler emailWatcher = new CropResultHandler(10);
            emailWatcher.payload = new TextChangeAction(emailET, this, 1, emailRequiredTv);
            emailET.addTextChangedListener(new EditTextWatcher(emailWatcher));
        }
        getBinding().mBackBtn.setOnClickListener(new FeedbackClickListener(this, 1));
        getBinding().mSubmitTV.setOnClickListener(new FeedbackClickListener(this, 2));
    }
}
