/*
 * Passes the stored SSE article data to the onEvent callback when invokeSuspend runs.
 */
package unnamed

import com.welbevel.cangjingge.entity.sse.SSEArticleData

class SseArticleDispatch(private val onEvent: (SSEArticleData) -> Unit, private val content: SSEArticleData) {
    fun invokeSuspend() {
        onEvent.invoke(content)
    }
}
