package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity this$0;

    public ContextAvailableListener(ComponentActivity componentActivity, int n) {
        this.kind = n;
        this.this$0 = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 forwards to ComponentActivity.b. Any other kind forwards to FragmentActivity.g
        // through a cast, so it needs a FragmentActivity.
        switch (this.kind) {
            case 0:
                ComponentActivity.b(this.this$0, context);
                return;
            default:
                FragmentActivity.g((FragmentActivity) this.this$0, context);
                return;
        }
    }
}
