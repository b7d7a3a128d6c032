/*
 * All work runs on the main looper's Handler. start posts step; each run extends shown by up to
 * STEP_CHARS characters of the head chunk, calls render and reposts itself after STEP_DELAY_MS. A
 * chunk shown in full is removed and the next one starts from empty. finish sets a flag that makes
 * every later start or step return at once.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Shows streamed text as if typed: each queued chunk (e.g. the title of a source being read) is
 * revealed a few characters at a time, and render receives the part of the current chunk shown so
 * far. finish() stops it.
 */
class Typewriter(private val render: (String) -> Unit) {
    /**
     * Callers append chunks here; step only reads and removes the head.
     */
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
            // a chunk that is fully shown gives way to the next one
            if (shown.length >= chunk.length) {
                shown.setLength(0)
                queue.removeAt(0)
                if (queue.isEmpty()) {
                    running = false
                    return
                }
                // The next chunk begins on an immediate post, without the delay.
                handler.post(this)
                return
            }
            // e.g. a 7-character chunk shows 3, 6, then 7 characters, 30 ms apart, and one further
            // step removes it.
            val n = minOf(shown.length + STEP_CHARS, chunk.length)
            shown.setLength(0)
            shown.append(chunk, 0, n)
            render(shown.toString())
            handler.postDelayed(this, STEP_DELAY_MS)
        }
    }

    fun start() {
        // finish is permanent; after it, start does nothing.
        if (finished) return
        running = true
        handler.post(step)
    }

    fun finish() {
        finished = true
        running = false
        queue.clear()
        // Drops any pending step; the finished flag stops a step that still runs.
        handler.removeCallbacks(step)
    }

    companion object {
        private const val STEP_CHARS = 3
        private const val STEP_DELAY_MS = 30L
    }
}
