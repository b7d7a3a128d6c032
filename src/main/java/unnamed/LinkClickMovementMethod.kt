/*
 * The shared instance is null until something assigns it; @JvmStatic gives Java static getInstance
 * and setInstance.
 */
package unnamed

import android.text.method.LinkMovementMethod

/**
 * Movement method of the article text: links and citation markers react to taps. One instance is
 * shared by all article pages.
 */
class LinkClickMovementMethod : LinkMovementMethod() {
    companion object {
        @JvmStatic
        var instance: LinkClickMovementMethod? = null
    }
}
