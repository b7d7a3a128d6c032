/*
 * Exposes video-summary loading as a suspend function of CoroutineScope, so it can be passed where
 * a coroutine block is expected; the completion argument is accepted but ignored.
 */
package unnamed

import com.welbevel.cangjingge.biz.ask.video.BilibiliVideoPlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// 内部协程类，用于视频播放加载
class VideoPlayerLoadCoroutine(
    private val activity: BilibiliVideoPlayerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; results reach the activity through the callback and listener
        // objects, not through a return value.
        ArticleCommentRepository.loadVideoSummary(
            activity.getVideo().id,
            PlayerActivityCallback(activity, 2),
            PlayerActivityListener(activity, 1)
        )
    }
}
