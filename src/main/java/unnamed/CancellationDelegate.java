/*
 * Ties an OkHttp Call to a CancellableJob, so the call is cancelled when the job's onCancelled
 * runs.
 */
package unnamed;

import okhttp3.Call;

public final class CancellationDelegate extends CancellableJob {
    public final Call task;

    public CancellationDelegate(Call call) {
        this.task = call;
    }

    @Override
    public final void onCancelled() {
        this.task.cancel();
    }
}
