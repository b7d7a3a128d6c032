package unnamed;

import android.util.Log;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reads a text/event-stream response and passes its events to listener until the stream ends or is
 * cancelled.
 */
public final class SseCallback implements HttpCallback {
    public final SseListener listener;
    public Call call;
    /**
     * volatile, since cancel may be set on another thread; it is checked between events.
     */
    public volatile boolean canceled;

    public SseCallback(Request request, SseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        this.listener.onFailure(this, e, null);
    }

    @Override
    public final void onResponse(HttpCall call, Response2 response) {
        // The response is closed on every path out of this method.
        try (Response2 ignored = response) {
            if (!response.successful) {
                this.listener.onFailure(this, null, response);
                return;
            }
            HttpBody body = response.body;
            ContentType contentType = body.contentType();
            // Type and subtype must match "text" and "event-stream" exactly, case-sensitive. A
            // missing content type also fails.
            if (contentType == null || !contentType.type.equals("text") || !contentType.subtype.equals("event-stream")) {
                this.listener.onFailure(this, new IllegalStateException("Invalid content-type: " + body.contentType()), response);
                return;
            }
            if (this.call != null) {
                TimeoutNode streamAllocation = this.call.timeout;
                if (streamAllocation != null) {
                    ReentrantLock reentrantLock = TimeoutNode.lock;
                    reentrantLock.lock();
                    try {
                        // Under the shared lock, a node in state 1 is taken off the queue and set
                        // to 3. Other states are left unchanged.
                        if (streamAllocation.state == 1) {
                            TimeoutNode.queue.remove(streamAllocation);
                            streamAllocation.state = 3;
                        }
                    }
                    finally {
                        reentrantLock.unlock();
                    }
                }
            }
            Response2 originalResponse = SingletonList.stripBody(response);
            SseReader reader = new SseReader(body.source(), this);
            try {
                if (!this.canceled) {
                    this.listener.onOpen(this, originalResponse);
                    while (!this.canceled && reader.processNextEvent()) {
                    }
                }
            } catch (Exception e) {
                Exception exception = e;
                // Errors after cancel are reported as IOException "canceled", keeping the original
                // error as the cause.
                if (this.canceled) {
                    exception = new IOException("canceled", e);
                }
                this.listener.onFailure(this, exception, originalResponse);
                return;
            }
            // A normal end runs SseClosedTask on the main dispatcher in the fragment's scope.
            if (this.canceled) {
                this.listener.onFailure(this, new IOException("canceled"), originalResponse);
            } else {
                SseListener listener = this.listener;
                Log.e("SSEClient", "sendOkhttpSSERequest onClosed: sse连接关闭...");
                ArticleDetailFragment fragment = listener.fragment;
                CoroutineLauncher.launch(fragment, DispatcherHolder.main, new SseClosedTask(listener.closeTarget, null), 2);
            }
        }
    }
}
