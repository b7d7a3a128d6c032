/*
 * Gson is built eagerly when the class loads. The cookie jar, client and Retrofit are kotlin Lazy
 * values whose initializers are Callback instances of kind 2, 4 and 3, so each is created on its
 * first getValue. get asks the Retrofit for a service proxy.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbevel.cangjingge.entity.article.ArticleContent;
import com.welbevel.cangjingge.entity.article.ArticleContentJsonParser;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

/**
 * The network singletons: one Gson, one cookie jar, one OkHttp client and one Retrofit, each built
 * on first use by the matching Callback kind.
 */
public final class Services {
    // Stored articles' content items ({"event","data"}) are read by ArticleContentJsonParser.
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ArticleContent.class, ArticleContentJsonParser.INSTANCE).create();
    /**
     * Declaration order does not fix creation order; each value is built on its first getValue.
     */
    public static final Lazy cookieJarLazy = LazyKt.lazy(new Callback(2));
    public static final Lazy clientLazy = LazyKt.lazy(new Callback(4));
    public static final Lazy retrofitLazy = LazyKt.lazy(new Callback(3));

    private Services() {
    }

    /**
     * A Retrofit service on the shared client and base URL.
     */
    public static <T> T get(Class<T> service) {
        // The first call triggers building the Retrofit; every call returns a new proxy from that
        // same instance.
        return ((Retrofit) retrofitLazy.getValue()).create(service);
    }
}
