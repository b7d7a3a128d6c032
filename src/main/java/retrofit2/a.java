package retrofit2;

import java.io.IOException;

/**
 * Delivers a response (kind 0) or a failure (any other kind) to the callback.
 */
public final class a implements Runnable {
    public final int c;
    public final Call f;
    public final Callback g;
    public final Object h;

    public a(
            Call callbackCall,
            Callback callback,
            Object payload,
            int kind
    ) {
        this.c = kind;
        this.f = callbackCall;
        this.g = callback;
        this.h = payload;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0: {
                // Kind 0 requires the payload to be a Response; any other payload makes this cast
                // throw.
                Response response = (Response) h;
                // A call cancelled meanwhile gets an IOException, as OkHttp delivers one.
                if (f.isCanceled()) {
                    g.onFailure(f, new IOException("Canceled"));
                } else {
                    g.onResponse(f, response);
                }
                return;
            }
            default: {
                // Every nonzero kind, including negative ones, expects the payload to be a
                // Throwable.
                Throwable throwable = (Throwable) h;
                g.onFailure(f, throwable);
                return;
            }
        }
    }
}
