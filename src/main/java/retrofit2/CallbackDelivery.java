/*
 * Carries one finished outcome of a call together with its callback, so the callback runs wherever
 * and whenever run is invoked, not where the outcome was produced.
 */
package retrofit2;

import java.io.IOException;

/**
 * Delivers a response (kind 0) or a failure (any other kind) to the callback.
 */
public final class CallbackDelivery implements Runnable {
    public final int kind;
    public final Call call;
    public final Callback callback;
    public final Object payload;

    /**
     * The argument order (call, callback, payload, kind) differs from the field order, and payload
     * is untyped. A mismatch between kind and payload therefore only shows up as a
     * ClassCastException inside run.
     */
    public CallbackDelivery(
            Call callbackCall,
            Callback callback,
            Object payload,
            int kind
    ) {
        this.kind = kind;
        this.call = callbackCall;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 requires the payload to be a Response; any other payload makes this cast
                // throw.
                Response response = (Response) payload;
                // A call cancelled meanwhile gets an IOException, as OkHttp delivers one.
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    // Exactly one of the two callbacks fires per run, and isCanceled is read when
                    // run executes, not when the delivery was built.
                    callback.onResponse(call, response);
                }
                return;
            }
            default: {
                // Every nonzero kind, including negative ones, expects the payload to be a
                // Throwable.
                Throwable throwable = (Throwable) payload;
                callback.onFailure(call, throwable);
                return;
            }
        }
    }
}
