/*
 * Runs one of four reactions to a value, reading its three stored objects differently for each
 * type. Type 0 cancels the previous job held in a shared reference and launches a new DelayedBlock
 * with the value. Types 1 and 3 reset an input's background and hide a hint. Type 2 stores a
 * nickname on the login screen, swaps the progress bar for a check mark and fills the nickname
 * input.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.common.ReportProblemActivity;
import com.welbevel.cangjingge.biz.login.LoginActivity;
import com.welbevel.cangjingge.biz.user.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One callback class for four actions; first, second and third are cast differently for each type.
 */
public final class TextChangeAction implements Function1 {
   /**
    * 0, 1 and 2 have their own cases, and any other value takes the default branch.
    */
   public final int type;
   public final Object first;
   public final Object second;
   public final Object third;

   public TextChangeAction(Object first, Object second, int type, Object third) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.type) {
         case 0: {
            Ref.ObjectRef jobRef = (Ref.ObjectRef)this.first;
            CoroutineScope scope = (CoroutineScope)this.second;
            Function1 action = (Function1)this.third;
            // Debounce: drop the pending job and schedule a new delayed one.
            Job job = (Job)jobRef.element;
            if (job != null) {
               job.cancel(null);
            }

            // jobRef outlives each call, so a call that comes before the previous job finishes
            // cancels it, and only the latest value reaches a new job.
            jobRef.element = CoroutineLauncher.launch(scope, null, new DelayedBlock(800L, action, value), 3);
            return unit;
         }
         case 1: {
            View input = (EditText)this.first;
            FeedbackActivity activity = (FeedbackActivity)this.second;
            TextView hint = (TextView)this.third;
            // Sets the gray-stroke drawable back on the input once the value changes.
            input.setBackground(ContextCompat.getDrawable(activity,
               R.drawable.shape_gray_stroke_white_bg_radius_8));
            ViewUtils.setGone(hint, true);
            return unit;
         }
         case 2: {
            LoginActivity activity = (LoginActivity)this.first;
            ProgressBar progressBar = (ProgressBar)this.second;
            AppCompatImageView checkView = (AppCompatImageView)this.third;
            // The value is stored on the activity before being shown, so the activity keeps it.
            String nickname = activity.nickname = (String)value;
            ViewUtils.setGone(progressBar, true);
            ViewUtils.setVisible(checkView, true);
            // applyState runs before the nickname input is filled.
            activity.applyState(LoginState.NICKNAME);
            activity.getBinding().nicknameLayout.nicknameInput.setText(nickname);
            return unit;
         }
         default: {
            // Same as type 1, but for the report-problem screen.
            View input = (EditText)this.first;
            ReportProblemActivity activity = (ReportProblemActivity)this.second;
            TextView hint = (TextView)this.third;
            input.setBackground(ContextCompat.getDrawable(activity,
               R.drawable.shape_gray_stroke_white_bg_radius_8));
            ViewUtils.setGone(hint, true);
            return unit;
         }
      }
   }
}
