/*
 * Extension wrappers that forward to ViewUtils and DpUtils, so Kotlin code writes
 * view.setVisible(true) instead of a static call that takes the view as first argument.
 */
package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Kotlin call style for the view helpers in ViewUtils (the Kotlin screens call them as extensions).
 */

// true shows the view, false removes it from the layout (GONE).
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

// true removes the view from the layout (GONE), false shows it.
fun View.setHidden(hidden: Boolean) = ViewUtils.setGone(this, hidden)

/**
 * The defaults are no placeholder and flags 0; a null url goes to the image request as it is.
 */
fun ImageView.loadImage(url: String?, placeholder: Int? = null, flags: Int = 0) =
    ViewUtils.loadImage(this, url, placeholder, flags)

fun dp2px(dp: Int): Int = DpUtils.dp(dp.toFloat())
