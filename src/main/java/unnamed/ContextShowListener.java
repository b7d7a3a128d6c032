package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class ContextShowListener implements DialogInterface.OnShowListener {
    public final Context context;

    public ContextShowListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Context context = this.context;
        // The task runs on the context's own scope when the context is one, so it ends with that
        // scope. Otherwise it runs on GlobalScope, which outlives the dialog.
        // StartupLambda moves to the main thread itself.
        CoroutineLauncher.launch(context instanceof CoroutineScope ? (CoroutineScope) context : GlobalScope.INSTANCE, null,
                (scope, continuation) -> new StartupLambda().invoke((CoroutineScope) scope, (Continuation) continuation), 3);
    }
}
