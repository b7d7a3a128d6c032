package retrofit2;

/**
 * Delivers a response (kind 0) or a failure (any other kind) to the callback.
 */
public final class a implements Runnable {
    public final int c;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 f;
    public final Callback g;
    public final Object h;

    public a(
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall,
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
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(f, g, response);
                return;
            }
            default: {
                // Every nonzero kind, including negative ones, expects the payload to be a
                // Throwable.
                Throwable throwable = (Throwable) h;
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(f, g, throwable);
                return;
            }
        }
    }
}
