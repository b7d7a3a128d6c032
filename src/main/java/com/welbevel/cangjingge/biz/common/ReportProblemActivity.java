/*
 * Presents a report form with name, phone and content fields plus a two-line description whose
 * first line is bold. initView builds that description and gives each field its own text watcher.
 * The watcher chain is EditTextWatcher, then CropResultHandler, then TextChangeAction, and the
 * last is bound to the field and its required label. initView also wires the back and submit
 * buttons through ReportClickListener with indices 0 and 1. checkNotBlank validates one field and,
 * when it is blank, marks it with a red-stroke background and shows its required label. Two lazy
 * values are built by ReportFieldInitializer with indices 0 and 1 on first access.
 */
package com.welbevel.cangjingge.biz.common;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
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
import com.welbevel.cangjingge.databinding.ActivityReportProblemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import unnamed.CropResultHandler;
import unnamed.EditTextWatcher;
import unnamed.ReportClickListener;
import unnamed.ReportFieldInitializer;
import unnamed.TextChangeAction;
import unnamed.ViewUtils;

public final class ReportProblemActivity extends BaseActivity<ActivityReportProblemBinding, BaseViewModel> {
    /**
     * Screen name returned by getScreenName.
     */
    public final String title = "投诉举报";
    public final Lazy lazyNameField;
    public final Lazy lazyPhoneField;

    public ReportProblemActivity() {
        // Both initializers are deferred until their first getValue; constructing the activity
        // does not run them.
        this.lazyNameField = LazyKt.lazy(new ReportFieldInitializer(this, 0));
        this.lazyPhoneField = LazyKt.lazy(new ReportFieldInitializer(this, 1));
    }

    @Override
    public final String getScreenName() {
        return this.title;
    }

    @Override
    public final ActivityReportProblemBinding inflateBinding() {
        // Binds the inflated layout, failing on the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_report_problem, null, false);
        // id always tracks the last ID looked up, so the exception after the chain names the exact
        // missing view.
        int id = R.id.mBackBtn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.mContentEt;
            EditText contentEt = ViewBindings.findChildViewById(view, id);
            if (contentEt != null) {
                id = R.id.mContentRequiredTv;
                TextView contentRequiredTv = ViewBindings.findChildViewById(view, id);
                if (contentRequiredTv != null) {
                    id = R.id.mContentTv;
                    // mContentTv, mNameTv, mPhoneTv and mTitleContainer are only checked for
                    // presence and are not passed to the binding, yet the layout must still
                    // contain them or inflation fails.
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.mDescTv;
                        TextView descTv = ViewBindings.findChildViewById(view, id);
                        if (descTv != null) {
                            id = R.id.mNameEt;
                            EditText nameEt = ViewBindings.findChildViewById(view, id);
                            if (nameEt != null) {
                                id = R.id.mNameRequiredTv;
                                TextView nameRequiredTv = ViewBindings.findChildViewById(view, id);
                                if (nameRequiredTv != null) {
                                    id = R.id.mNameTv;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.mPhoneEt;
                                        EditText phoneEt = ViewBindings.findChildViewById(view, id);
                                        if (phoneEt != null) {
                                            id = R.id.mPhoneRequiredTv;
                                            TextView phoneRequiredTv = ViewBindings.findChildViewById(view, id);
                                            if (phoneRequiredTv != null) {
                                                id = R.id.mPhoneTv;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.mSubmitTV;
                                                    TextView submitTv = ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (submitTv != null) {
                                                        id = R.id.mTitleContainer;
                                                        if (ViewBindings.findChildViewById(view,
                                                                id) != null) {
                                                            // The layout's root view must be a LinearLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            return new ActivityReportProblemBinding((LinearLayout) view,
                                                                    backBtn, contentEt, contentRequiredTv, descTv,
                                                                    nameEt, nameRequiredTv, phoneEt, phoneRequiredTv,
                                                                    submitTv);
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
        // Example: if mPhoneTv is missing, id still equals R.id.mPhoneTv when the chain falls
        // through, so the message carries that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        // Both lines come from string resources, so their text, and the length of the bold range,
        // follow the current locale.
        String firstLine = this.getString(R.string.report_problem_title1);
        String secondLine = this.getString(R.string.report_problem_title2);
        // Only the first line is bold. The span is exclusive-exclusive,
        // so text typed at either edge does not take the style. For a first line of 4 chars, the
        // span covers [0,4), and the "\n" and second line stay plain.
        SpannableString spannableString = new SpannableString(firstLine + "\n" + secondLine);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, firstLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.getBinding().mDescTv.setText(spannableString);
        // The field is held as a TextView because addTextChangedListener and the TextChangeAction
        // argument only need that type.
        TextView nameEt = this.getBinding().mNameEt;
        TextView nameRequiredTv = this.getBinding().mNameRequiredTv;
        // Each field gets its own handler and watcher. The three blocks differ only in the field
        // and required-label pair they bind.
        CropResultHandler nameHandler = new CropResultHandler(10);
        // The payload is assigned before the watcher is registered, so the first text change
        // already finds it set.
        nameHandler.payload = new TextChangeAction(nameEt, this, 3, nameRequiredTv);
        nameEt.addTextChangedListener(new EditTextWatcher(nameHandler));
        TextView phoneEt = this.getBinding().mPhoneEt;
        TextView phoneRequiredTv = this.getBinding().mPhoneRequiredTv;
        CropResultHandler phoneHandler = new CropResultHandler(10);
        phoneHandler.payload = new TextChangeAction(phoneEt, this, 3, phoneRequiredTv);
        // The phone field uses the same handler setup as the name field.
        phoneEt.addTextChangedListener(new EditTextWatcher(phoneHandler));
        TextView contentEt = this.getBinding().mContentEt;
        TextView contentRequiredTv = this.getBinding().mContentRequiredTv;
        CropResultHandler contentHandler = new CropResultHandler(10);
        contentHandler.payload = new TextChangeAction(contentEt, this, 3, contentRequiredTv);
        // The content field uses the same handler setup as the other two.
        contentEt.addTextChangedListener(new EditTextWatcher(contentHandler));
        // Index 0 gives the back button its action and index 1 gives submit its action on the same
        // listener class.
        this.getBinding().mBackBtn.setOnClickListener(new ReportClickListener(this, 0));
        this.getBinding().mSubmitTV.setOnClickListener(new ReportClickListener(this, 1));
    }

    /**
     * Returns false for blank text (per StringsKt.isBlank), after giving the field a red-stroke
     * background and showing its required label. A true result leaves the background and label as
     * they were.
     */
    public final boolean checkNotBlank(EditText editText, TextView textView) {
        // isBlank is true for empty text or text of only whitespace, so "   " returns false here
        // while " a " returns true.
        if (StringsKt.isBlank(editText.getText().toString())) {
            // The drawable is resolved with this activity as context, so the activity's theme
            // applies to it.
            editText.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_stroke_white_bg_radius_8));
            // The required label is shown only on this failing branch; nothing here hides it
            // again.
            ViewUtils.setVisible(textView, true);
            return false;
        } else {
            return true;
        }
    }
}
