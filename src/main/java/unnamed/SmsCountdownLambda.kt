/*
 * Runs one second of the SMS resend countdown on the view model and chains the next second by
 * launching a new job. The countdown ends by cancelling the stored job and resetting the counter.
 */
package unnamed

import com.welbevel.cangjingge.biz.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsCountdownLambda(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        // The first decrement comes one second after the tick starts.
        viewModel.countdownSeconds--
        if (viewModel.countdownSeconds <= 0) {
            // Going from 1 to 0 ends the run, and the reset to 60 makes the next countdown start
            // fresh.
            viewModel.sendCodeJob?.cancel()
            viewModel.countdownSeconds = 60
        } else {
            // Schedule the next one-second tick
            viewModel.sendCodeJob = viewModel.launch {
                SmsCountdownLambda(viewModel).invoke(this)
            }
        }
    }
}
