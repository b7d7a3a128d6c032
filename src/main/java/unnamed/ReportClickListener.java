/*
 * Handles the report page's two buttons. Back closes the page at once. Submit checks the three
 * inputs, builds a ReportProblemRequest and launches the send on the main dispatcher, using the
 * activity as the coroutine scope. Only the first callback passed to reportProblem closes the
 * page.
 */
package unnamed;

import android.view.View;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.common.ReportProblemActivity;
import com.welbevel.cangjingge.databinding.ActivityReportProblemBinding;
import com.welbevel.cangjingge.entity.other.ReportProblemRequest;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Buttons of ReportProblemActivity: kind 0 back, kind 1 submit. Submit checks that name, phone and
 * content are filled (each blank one is marked) and then sends the complaint; on success a toast
 * is shown and the page closes.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportProblemActivity activity;
    public final int kind;

    public ReportClickListener(ReportProblemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ReportProblemActivity activity = this.activity;
        // Any kind other than 0 is treated as submit.
        if (this.kind == 0) {
            activity.finish();
            return;
        }
        ActivityReportProblemBinding binding = (ActivityReportProblemBinding) activity.getBinding();
        // Every field is checked, so all blank ones are marked at once.
        boolean nameOk = activity.checkNotBlank(binding.mNameEt, binding.mNameRequiredTv);
        boolean phoneOk = activity.checkNotBlank(binding.mPhoneEt, binding.mPhoneRequiredTv);
        boolean contentOk = activity.checkNotBlank(binding.mContentEt, binding.mContentRequiredTv);
        // A single blank field stops the submit before any request is built.
        if (!nameOk || !phoneOk || !contentOk) {
            return;
        }
        // The first two arguments are the activity's lazy intent values from
        // ReportFieldInitializer: the article id, then the comment id, which may be null. The last
        // three are the typed name, phone and content.
        ReportProblemRequest request = new ReportProblemRequest(
                (String) activity.lazyNameField.getValue(),
                (String) activity.lazyPhoneField.getValue(),
                binding.mNameEt.getText().toString(),
                binding.mPhoneEt.getText().toString(),
                binding.mContentEt.getText().toString());
        // The second callback passed to reportProblem does nothing, so on that path the page stays
        // open with its inputs intact.
        BuildersKt.launch(activity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) ->
                ArticleCommentRepository.INSTANCE.reportProblem(request, () -> {
                    AppUtils.showToast(activity.getString(R.string.report_problem_success));
                    activity.finish();
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE, (kotlin.coroutines.Continuation) continuation));
    }
}
