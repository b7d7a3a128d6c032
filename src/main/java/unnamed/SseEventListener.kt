/*
 * Each callback does any decoding on the calling thread and then launches the UI work in the
 * fragment's lifecycleScope on Dispatchers.Main. Callbacks therefore reach the UI on the main
 * thread, and work still pending when that scope is cancelled with the fragment's lifecycle does
 * not run.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment
import com.welbevel.cangjingge.entity.sse.SSEArticleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * Receives one SSE stream for the article fragment. Events are decoded with gson and every
 * callback runs on the main dispatcher in the fragment's scope. closeTarget gets the failure
 * message, or "" when the stream ends normally.
 */
class SseEventListener(
    @JvmField val fragment: ArticleDetailFragment,
    private val gson: Gson,
    private val onEvent: (SSEArticleData) -> Unit,
    private val onConnected: () -> Unit,
    @JvmField val closeTarget: (String) -> Unit,
) {
    fun onOpen(source: SseCallback, response: Response) {
        // onConnected runs on every open; the response is not inspected.
        fragment.lifecycleScope.launch(Dispatchers.Main) { onConnected() }
    }

    fun onEvent(source: SseCallback, id: String?, type: String?, data: String) {
        // Decoding happens before the switch, so only the finished SSEArticleData goes to the main
        // thread.
        val item = SSEArticleData.decodeFromSSE(gson, type, data)
        fragment.lifecycleScope.launch(Dispatchers.Main) { SseArticleDispatch(onEvent, item).invokeSuspend() }
    }

    fun onFailure(source: SseCallback, t: Throwable?, response: Response?) {
        // The throwable's message comes first. If there is no throwable or it has no message, the
        // HTTP status follows as code and reason, e.g. "500 Internal Server Error", and otherwise
        // an empty string.
        val message = t?.message ?: response?.let { "${it.code} ${it.message}" } ?: ""
        Log.e("SSEClient", "sendOkhttpSSERequest onFailure: $message")
        fragment.lifecycleScope.launch(Dispatchers.Main) { closeTarget(message) }
    }
}
