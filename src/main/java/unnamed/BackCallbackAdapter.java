package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

/**
 * target must have the type kind expects: MaterialBackHandler for 0, Function0 for 1,
 * Runnable otherwise. A mismatch throws on the cast.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final Object target;
    public final int kind;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                // Kind 1 delegates to the dispatcher's helper with the Function0.
                ((Function0) this.target).invoke();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
