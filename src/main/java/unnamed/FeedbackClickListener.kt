/*
 * Buttons on the feedback page send their clicks here, and the Retrofit FeedbackApi is declared
 * alongside for the submit call. Submitting checks both fields, builds a FeedbackRequest from the
 * trimmed text, shows loading and launches the call from the activity. It then runs BackgroundTask
 * kind 6 whatever the result, and shows a toast and finishes the page only on success.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.biz.user.FeedbackActivity
import com.welbevel.cangjingge.entity.BasicResponse
import com.welbevel.cangjingge.entity.user.FeedbackRequest
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.Result.Success

/** 反馈接口：app 的服务接口里没有反馈这一项 */
interface FeedbackApi {
    @POST("feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): BasicResponse
}

/**
 * 反馈页按钮：kind 0 复制客服邮箱，kind 1 返回，kind 2 校验内容和邮箱后提交反馈。
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        // Every kind other than 0 and 1 takes the submit branch.
        when (kind) {
            0 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("email", binding.mCopyEmailTV.text))
                AppUtils.showToast(activity.getString(R.string.copied))
            }
            1 -> activity.finish()
            else -> {
                // Both checks run before the early return, so an empty content and an empty email
                // are marked together rather than one at a time.
                val contentOk = checkFilled(binding.mContentET, binding.mContentRequiredTv)
                val emailOk = checkFilled(binding.mEmailEt, binding.mEmailRequiredTv)
                if (!contentOk || !emailOk) return
                // Blank input has already failed the check above; trimming here only strips outer
                // spaces, so "  hi " is sent as "hi".
                val request = FeedbackRequest(binding.mContentET.text.toString().trim(), binding.mEmailEt.text.toString().trim())
                activity.showLoading()
                activity.launch {
                    val result = UserRepository.safeApiCall(true) { Services.get(FeedbackApi::class.java).submitFeedback(request) }
                    // 成功和失败都先关闭加载框（它的动画不随页面关闭而停）
                    BackgroundTask(6, activity).invoke()
                    // A failed result shows no toast and leaves the page open with the entered
                    // text.
                    if (result is Success) {
                        AppUtils.showToast(activity.getString(R.string.submit_success))
                        activity.finish()
                    }
                }
            }
        }
    }

    /** 空白时给输入框红框并显示“必填”提示 */
    private fun checkFilled(editText: EditText, requiredTv: TextView): Boolean {
        if (editText.text.isNotBlank()) return true
        editText.background = ContextCompat.getDrawable(activity, R.drawable.shape_red_stroke_white_bg_radius_8)
        ViewUtils.setVisible(requiredTv, true)
        return false
    }
}
