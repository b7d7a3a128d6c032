/*
 * Opens a server-sent-event stream for the article detail screen. createEventSource turns the
 * request map into a JSON POST with auth, platform, language and device headers. It sends the
 * request through one call factory, built lazily on first use and then reused. The call is
 * enqueued asynchronously with an SseCallback that wraps an SseEventListener, which carries the
 * fragment, a Gson instance and the three callbacks.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.welbevel.cangjingge.entity.sse.SSEArticleData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class SseClient {

    public static final Lazy CALL_FACTORY;

    static {
        CALL_FACTORY = LazyKt.lazy(new Callback(9));
    }

    public static SseCallback createEventSource(ArticleDetailFragment listener, String url, Map requestBody, Function0<Unit> onConnected, Function1<? super String, Unit> onDisconnected, Function1<? super SSEArticleData, Unit> onEvent) {
        try {
            Gson gson = new Gson();
            JSONObject json = new JSONObject();
            // Each map entry becomes a top-level JSON field holding its value as given. Keys must
            // be Strings, or the cast fails.
            for (Map.Entry entry : (Set<Map.Entry>) requestBody.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // The token is read from UserSession on each call, so a later login is picked up by
            // the next stream.
            requestBuilder.addHeader("Authorization", UserSession.token);
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
            requestBuilder.addHeader("Platform", "Android");
            requestBuilder.addHeader("Language", "zh-Hans");
            requestBuilder.addHeader("DeviceInfo", AppEnvironment.getDeviceInfoJson());
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            String body = json.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            MediaType mediaType = MediaType.get("application/json");
            requestBodyCompanion.getClass();
            requestBuilder.method("POST", requestBodyCompanion.create(body, mediaType));
            Request request = requestBuilder.build();
            Call.Factory callFactory = (Call.Factory) CALL_FACTORY.getValue();
            Intrinsics.checkNotNullParameter(callFactory, "callFactory");
            SseEventListener eventListener = new SseEventListener(listener, gson, onEvent, onConnected, onDisconnected);
            // Server-sent events need the event-stream Accept header unless one was set already.
            if (request.header("Accept") == null) {
                Request.Builder acceptBuilder = request.newBuilder();
                acceptBuilder.addHeader("Accept", "text/event-stream");
                request = acceptBuilder.build();
            }
            SseCallback sseCallback = new SseCallback(request, eventListener);
            Call call = callFactory.newCall(request);
            // enqueue returns at once without waiting for the response. The call is then stored on
            // the returned callback, so the caller holds it through that object.
            call.enqueue(sseCallback);
            sseCallback.call = call;
            return sseCallback;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as is rather than wrapped, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
