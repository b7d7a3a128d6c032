/*
 * Shows a toast centred on the screen through the application context, long or short according to
 * the flag.
 */
package unnamed

import android.view.Gravity
import android.widget.Toast
import com.welbevel.cangjingge.BaseApplication
import kotlinx.coroutines.CoroutineScope

class ShowToastLambda(private val msg: String, private val long: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The application context is used, so the toast does not depend on any activity being
        // alive.
        val appInstance = BaseApplication.instance
        Toast.makeText(appInstance, msg, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            .apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
    }
}
