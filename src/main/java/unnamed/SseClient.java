package unnamed;

import com.welbevel.cangjingge.biz.ask.ArticleDetailFragment;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class SseClient {

    public static final LazyValue CALL_FACTORY;

    static {
        CALL_FACTORY = CommonUtils.lazyInitializer(new Callback(9));
    }

    /**
     * POSTs requestBody as JSON to url and streams the reply as server-sent events. Returns the
     * callback that holds the enqueued call.
     */
    public static SseCallback createEventSource(ArticleDetailFragment listener, String url, Map requestBody, SseConnectedCallback onConnected, SseDisconnectedCallback onDisconnected, SseEventCallback onEvent) {
        try {
            com.google.gson.a aVar = new com.google.gson.a();
            JSONObject jSONObject = new JSONObject();
            // Keys must be Strings, or the cast throws. Values go into the JSON object as given.
            for (Map.Entry entry : (Set<Map.Entry>) requestBody.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Authorization", UserSession.token);
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
            requestBuilder.addHeader("Platform", "Android");
            requestBuilder.addHeader("Language", "zh-Hans");
            requestBuilder.addHeader("DeviceInfo", AppEnvironment.getDeviceInfoJson());
            RequestBodyCompanion requestBodyCompanion = RequestBody.Companion;
            String body = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            MediaTypeCompanion mediaTypeCompanion = MediaType.Companion;
            MediaType mediaType = CoroutineLauncher.toMediaType("application/json");
            requestBodyCompanion.getClass();
            requestBuilder.method("POST", RequestBodyCompanion.create(body, mediaType));
            Request request = new Request(requestBuilder);
            // The call factory is built lazily on first use and shared by every event source.
            CallFactory callFactory = (CallFactory) CALL_FACTORY.getValue();
            Intrinsics.checkNotNullParameter(callFactory, "callFactory");
            SseEventListener eventListener = new SseEventListener(listener, aVar, onEvent, onConnected, onDisconnected);
            // Server-sent events need the event-stream Accept header unless one was set already.
            if (request.headers.get("Accept") == null) {
                RequestBuilder acceptBuilder = request.newBuilder();
                acceptBuilder.addHeader("Accept", "text/event-stream");
                request = new Request(acceptBuilder);
            }
            SseCallback sseCallback = new SseCallback(request, eventListener);
            Call call = callFactory.newCall(request);
            call.enqueue(sseCallback);
            sseCallback.call = call;
            return sseCallback;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
