package unnamed

import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Kotlin helpers that the app keeps beside the Java AppUtils.
 */
object KtUtils {

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Accepts either case, so 'b' and 'B' both give 11. Any other character throws.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        @JvmStatic
        fun Int.withAlpha(alpha: Int): Int {
            // Keeps the low 24 RGB bits and replaces the top byte. For example,
            // 0x80FF0000.withAlpha(0x40) gives 0x40FF0000. Bits of alpha above 8 are shifted out.
            return this and 0xFFFFFF or (alpha shl 24)
        }

        @JvmStatic
        fun <T> createProxy(c: Class<T>, invocationHandler: InvocationHandler?): T? {
            // A null handler yields null instead of a proxy. Proxy requires c to be an interface.
            invocationHandler ?: return null
            return c.cast(
                Proxy.newProxyInstance(
                    KtUtils::class.java.classLoader, arrayOf<Class<*>>(c), invocationHandler
                )
            )
        }

        /**
         * Wrap view with SkeletonLayout.
         * @param view the view to be wrapped.
         * @param config the skeleton configuration
         * @return SkeletonLayout
         */
        @JvmStatic
        fun wrapWithSkeleton(view: View, config: SkeletonConfig): SkeletonLayout {
            // The index and layout params are read before removal, so the skeleton takes the
            // view's exact slot. A view with no parent is wrapped but not inserted.
            val parent = view.parent as? ViewGroup
            val index = parent?.indexOfChild(view) ?: 0
            val layoutParams = view.layoutParams
            parent?.removeView(view)

            val skeletonLayout = SkeletonLayout(view.context, null, 0, view, config)
            layoutParams?.let { skeletonLayout.layoutParams = it }
            parent?.addView(skeletonLayout, index)
            return skeletonLayout
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            // The input is in nanoseconds and rounds half away from zero. Thresholds sit at
            // x99_500 so that rounding never prints "1000 µs". For example, 999_499 gives 999 µs
            // and 999_500 gives 1 ms.
            val valueString = when {
                // For negative values the offset is subtracted, because integer division truncates
                // toward zero.
                duration <= -999_500_000L -> "${(duration - 500_000_000L) / 1_000_000_000L} s "
                duration <= -999_500L -> "${(duration - 500_000L) / 1_000_000L} ms"
                duration <= 0L -> "${(duration - 500L) / 1000L} \u00b5s"
                duration < 999_500L -> "${(duration + 500L) / 1000L} \u00b5s"
                duration < 999_500_000L -> "${(duration + 500_000L) / 1_000_000L} ms"
                else -> "${(duration + 500_000_000L) / 1_000_000_000L} s "
            }
            // Right-aligned to 6 columns. Seconds carry a trailing space to match the width of
            // "ms".
            return "%6s".format(valueString)
        }

        @JvmStatic
        fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton {
            // Throws IllegalStateException when the dialog has no buttons layout.
            return view.buttonsLayout?.actionButtons?.get(which.index)
                ?: error("The dialog does not have an attached buttons layout.")
        }

        /**
         * For step > 0 and this < current, returns the largest value ≤ current congruent to this
         * mod step. For example, 0.calculateNextPosition(10, 3) gives 9. A negative step gives the
         * smallest value ≥ current instead. For example, 9.calculateNextPosition(1, -3) gives 3.
         * Otherwise current is returned.
         */
        @JvmStatic
        fun Int.calculateNextPosition(current: Int, step: Int): Int {
            require(step != 0) { "Step is zero." }
            return if (step > 0) {
                if (this < current) {
                    var stride = current % step
                    // Kotlin % keeps the dividend's sign, so every remainder is shifted into 0
                    // until step.
                    if (stride < 0) stride += step
                    var remainder = this % step
                    if (remainder < 0) remainder += step
                    var residue = (stride - remainder) % step
                    if (residue < 0) residue += step
                    current - residue
                } else {
                    current
                }
            } else {
                if (this > current) {
                    val absoluteStep = -step
                    val dividend = this % absoluteStep
                    val adjustedDividend = if (dividend >= 0) dividend else dividend + absoluteStep
                    val remainder = current % absoluteStep
                    val w = if (remainder >= 0) remainder else remainder + absoluteStep
                    val deltaBias = (adjustedDividend - w) % absoluteStep
                    val positiveResidue = if (deltaBias < 0) deltaBias + absoluteStep else deltaBias
                    current + positiveResidue
                } else {
                    current
                }
            }
        }

        /**
         * Returns false for hop-by-hop header names.
         */
        @JvmStatic
        fun isEndToEnd(name: String?): Boolean {
            // Matching ignores case, and a null name counts as end-to-end.
            return !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

        @JvmStatic
        fun <T> syncLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        /**
         * Adds [element] to [list], turning a single value into a list when needed.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun appendOrCreateList(list: Any?, element: Any?): Any? {
            // A null list returns the element itself. A single non-list value becomes a new
            // two-element list.
            if (list == null) {
                return element
            }
            if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(element)
                return list
            }
            val result = ArrayList<Any?>(4)
            result.add(list)
            result.add(element)
            return result
        }

        @JvmStatic
        fun ViewGroup.getChildViews(): ArrayList<View> {
            // This is a snapshot in index order. Later changes to the group are not reflected.
            val viewList = ArrayList<View>()
            (0 until childCount).forEach {
                val view = getChildAt(it)
                viewList.add(view)
            }
            return viewList
        }
}
