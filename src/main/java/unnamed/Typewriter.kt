package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Shows streamed text as if typed: queued chunks are revealed a few characters at a time and
 * render receives the whole text shown so far. finish() stops it.
 */
class Typewriter(private val render: (String) -> Unit) {
    val queue: MutableList<String> = mutableListOf()
    var running = false
    private val shown = StringBuilder()
    private val handler = Handler(Looper.getMainLooper())
    private var finished = false

    private val step = object : Runnable {
        override fun run() {
            if (finished) return
            if (queue.isEmpty()) {
                // idle until the next chunk is queued and start() is called again
                running = false
                return
            }
            val chunk = queue[0]
            val n = minOf(STEP_CHARS, chunk.length)
            shown.append(chunk, 0, n)
            if (n == chunk.length) queue.removeAt(0) else queue[0] = chunk.substring(n)
            render(shown.toString())
            handler.postDelayed(this, STEP_DELAY_MS)
        }
    }

    fun start() {
        if (finished) return
        running = true
        handler.post(step)
    }

    fun finish() {
        finished = true
        running = false
        queue.clear()
        handler.removeCallbacks(step)
    }

    companion object {
        private const val STEP_CHARS = 3
        private const val STEP_DELAY_MS = 30L
    }
}
