/*
 * Takes an OkHttp call's response and reads it as a server-sent event stream, forwarding open,
 * event and failure notifications to an SseEventListener. onResponse rejects unsuccessful
 * responses and any content type other than text/event-stream. It then reads events until the
 * stream ends or canceled is set, and the reader calls onEvent for each event. A clean end logs
 * and launches SseClosedTask on the main dispatcher in the listener fragment's lifecycle scope,
 * while a cancellation is reported as an IOException failure.
 */
package unnamed;

import android.util.Log;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;

import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.sse.ServerSentEventReader;
import okio.AsyncTimeout;

public final class SseCallback implements okhttp3.Callback, ServerSentEventReader.Callback {
    public final SseEventListener listener;
    public Call call;
    /**
     * Volatile so that a cancel from another thread is seen by the read loop, which checks it
     * before each event.
     */
    public volatile boolean canceled;

    public SseCallback(okhttp3.Request request, SseEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.listener.onFailure(this, e, null);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // try-with-resources closes the response and its body stream on every exit, including the
        // early returns.
        try (Response ignored = response) {
            if (!response.isSuccessful()) {
                this.listener.onFailure(this, null, response);
                return;
            }
            ResponseBody body = response.body();
            MediaType contentType = body.contentType();
            // Only the type and subtype are compared, so text/event-stream; charset=utf-8 is
            // accepted.
            if (contentType == null || !contentType.type().equals("text") || !contentType.subtype().equals("event-stream")) {
                this.listener.onFailure(this, new IllegalStateException("Invalid content-type: " + body.contentType()), response);
                return;
            }
            if (this.call != null) {
                // The stream is long-lived, so the whole-call timeout is stopped.
                ((AsyncTimeout) this.call.timeout()).exit();
            }
            // The callbacks get the response without its body, which the reader consumes.
            Response originalResponse = response.newBuilder().body(Util.EMPTY_RESPONSE).build();
            ServerSentEventReader reader = new ServerSentEventReader(body.source(), this);
            try {
                if (!this.canceled) {
                    this.listener.onOpen(this, originalResponse);
                    // processNextEvent returns false at the end of the stream; a cancellation is
                    // noticed only after the current event is processed.
                    while (!this.canceled && reader.processNextEvent()) {
                    }
                }
            } catch (Exception e) {
                Exception exception = e;
                // An error after cancellation is wrapped as IOException("canceled") with the
                // original as its cause.
                if (this.canceled) {
                    exception = new IOException("canceled", e);
                }
                this.listener.onFailure(this, exception, originalResponse);
                return;
            }
            if (this.canceled) {
                this.listener.onFailure(this, new IOException("canceled"), originalResponse);
            } else {
                SseEventListener listener = this.listener;
                Log.e("SSEClient", "sendOkhttpSSERequest onClosed: sse连接关闭...");
                ArticleDetailFragment fragment = listener.fragment;
                // A lifecycleScope coroutine is cancelled when the fragment is destroyed, so the
                // close task does not run after that.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SseClosedTask(listener.closeTarget));
            }
        }
    }

    @Override
    public final void onEvent(String id, String type, String data) {
        this.listener.onEvent(this, id, type, data);
    }

    @Override
    public final void onRetryChange(long timeMs) {
        // The stream is not reconnected, so a retry time is ignored.
    }
}
