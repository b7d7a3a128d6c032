/*
 * Reads one argument of the error fragment, chosen by kind, each time it is invoked.
 */
package unnamed;

import android.os.Bundle;

import com.welbevel.cangjingge.biz.ask.AskErrorFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy reads of AskErrorFragment's arguments: kind 0 is_sensitive (false if absent), kind 1 the
 * error message ("" if absent).
 */
public final class AskErrorLazyInitializer implements Function0 {
    public final AskErrorFragment fragment;
    public final int kind;

    public AskErrorLazyInitializer(AskErrorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (this.kind == 0) {
            // A missing bundle and a missing key both read as false, just like an explicit false.
            return arguments != null && arguments.getBoolean("is_sensitive");
        }
        // Every kind other than 0 reads the message.
        String error = arguments != null ? arguments.getString("error") : null;
        return error != null ? error : "";
    }
}
