/*
 * Serves as one no-argument factory whose kind, fixed at construction, selects the value invoke
 * builds. Kinds 0 to 11 each have a branch, and any other kind returns the UserApi service. The
 * branches are: a base URL choice, API services from Services, a persistent cookie jar restored
 * from shared preferences, a Retrofit instance, three OkHttpClient setups, a shared state object,
 * profile tab fragments, and closing all activities before exiting. Kind 3 reads
 * Services.clientLazy and AppEnvironment.lazyEnvironment, and kind 4 reads Services.cookieJarLazy,
 * so these branches meet through those lazies. Anything a branch throws, checked or not, is
 * rethrown unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.welbevel.cangjingge.BaseApplication;
import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;
import com.welbevel.cangjingge.biz.user.UserProfileCommentsFragment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Callback implements Function0 {
    /**
     * Fixed at construction; every invoke call takes the same branch.
     */
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Activity activity = null;
            switch (kind) {
                case 0:
                    // In a debuggable build the production URL is used unless appEnv equals 1. In
                    // other builds production is always chosen.
                    return (AppEnvironment.isDebuggable() ? !Intrinsics.areEqual(AppEnvironment.appEnv, Integer.valueOf(1)) : true)
                            ? "https://game-forum.welbevel.com/api/"
                            : "https://game-forum-test.welbevel.com/api/";
                case 1:
                    return Services.get(CommentApi.class);
                case 2: {
                    // Rebuilds the persistent cookie jar by assigning its cache and persistor
                    // fields directly, then decoding every stored preference value and loading the
                    // recovered cookies into the in-memory cache.
                    SetCookieCache setCookieCache = new SetCookieCache();
                    BaseApplication application = AppPrefs.application();
                    SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(application);
                    PersistentCookieJar persistentCookieJar = new PersistentCookieJar();
                    persistentCookieJar.cache = setCookieCache;
                    persistentCookieJar.persistor = persistor;
                    SharedPreferences sharedPreferences = persistor.sharedPreferences;
                    // The size only presizes the list; getAll is read a second time for the loop.
                    int size = sharedPreferences.getAll().size();
                    ArrayList cookies = new ArrayList<>(size);
                    for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
                        // Each stored value is cast to String, so a non-string entry in this
                        // preference file throws ClassCastException.
                        String value = (String) entry.getValue();
                        // stored cookies are hex-encoded serialized objects
                        int length = value.length();
                        // Each pair of hex digits becomes one byte, the first digit shifted left
                        // four bits. For '4f' that gives (4 << 4) + 15 = 79.
                        byte[] bytes = new byte[length / 2];
                        for (int i = 0; i < length; i += 2) {
                            int index = i / 2;
                            int high = Character.digit(value.charAt(i), 16) << 4;
                            bytes[index] = (byte) (Character.digit(value.charAt(i + 1), 16) + high);
                        }
                        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
                        ObjectInputStream objectStream = null;
                        Cookie cookie = null;
                        // A value that fails to deserialize is logged and skipped. The stream is
                        // closed in finally whether or not reading worked, and only non-null
                        // cookies are kept.
                        try {
                            objectStream = new ObjectInputStream(byteStream);
                            cookie = ((SerializableCookie) objectStream.readObject()).cookie;
                        } catch (IOException e) {
                            Log.d("SerializableCookie", "IOException in decodeCookie", e);
                        } catch (ClassNotFoundException e) {
                            Log.d("SerializableCookie", "ClassNotFoundException in decodeCookie", e);
                        } finally {
                            if (objectStream != null) {
                                try {
                                    objectStream.close();
                                } catch (IOException e) {
                                    Log.d("SerializableCookie", "Stream not closed in decodeCookie", e);
                                }
                            }
                        }
                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                    // addAll puts the decoded cookies into the jar's in-memory cache.
                    setCookieCache.addAll(cookies);
                    return persistentCookieJar;
                }
                case 3: {
                    // Builds Retrofit on the shared client and the environment's base URL, both
                    // taken from lazies, with Gson conversion through Services.gson.
                    Retrofit.Builder builder = new Retrofit.Builder().client((OkHttpClient) Services.clientLazy.getValue())
                            .baseUrl((String) AppEnvironment.lazyEnvironment.getValue());
                    Intrinsics.checkNotNull(builder);
                    builder.addConverterFactory(GsonConverterFactory.create(Services.gson));
                    return builder.build();
                }
                case 4: {
                    // Main client: 300-second connect, read and write timeouts, and a 10 × 1024 ×
                    // 1024 = 10,485,760-byte response cache in the app cache directory's
                    // 'responses' folder. It also uses the shared persistent cookie jar and a
                    // chain of application interceptors.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.connectTimeout(300L, timeUnit);
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.readTimeout(300L, timeUnit);
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.writeTimeout(300L, timeUnit);
                    boolean debuggable = AppEnvironment.isDebuggable();
                    List interceptors = clientBuilder.interceptors();
                    // Application interceptors run in list order. In debuggable builds
                    // AppInterceptor(7) is added first and so runs before the five added below.
                    if (debuggable) {
                        interceptors.add(new AppInterceptor(7));
                    }
                    File cacheDir = AppPrefs.application().getCacheDir();
                    File file = new File(cacheDir, "responses");
                    clientBuilder.cache(new Cache(file, 10L * 1024 * 1024));
                    PersistentCookieJar persistentCookieJar = (PersistentCookieJar) Services.cookieJarLazy.getValue();
                    Intrinsics.checkNotNullParameter(persistentCookieJar, "cookieJar");
                    clientBuilder.cookieJar(persistentCookieJar);
                    interceptors.add(new AppInterceptor(2));
                    interceptors.add(new AppInterceptor(3));
                    interceptors.add(new AppInterceptor(4));
                    interceptors.add(new AppInterceptor(5));
                    interceptors.add(new AppInterceptor(6));
                    return clientBuilder.build();
                }
                case 5:
                    // Kind 5 deliberately yields null.
                    return null;
                case 6:
                    // Kind 6 is a client with OkHttp's default settings.
                    return new OkHttpClient();
                case 7:
                    return AppState.INSTANCE;
                case 8: {
                    // finish every known activity, then terminate the process
                    LinkedList activityList = ActivityHolder.instance.activities;
                    List activities;
                    // When activities are tracked, the loop runs over a copy, so changes to the
                    // tracked list during finish do not affect it.
                    if (!activityList.isEmpty()) {
                        activities = new LinkedList<>(activityList);
                    } else {
                        // With nothing tracked, the framework's private activity records are read
                        // by reflection. Each record's activity is pushed to the front of found,
                        // except the first one that is not paused. That one is held aside and put
                        // at the very front afterwards.
                        LinkedList found = new LinkedList<>();
                        reflect: {
                            try {
                                Object activityThread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
                                if (activityThread == null) {
                                    // break reflect leaves the labelled block, skipping the add of
                                    // the held-aside activity, which is still null at that point.
                                    break reflect;
                                }
                                Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
                                activitiesField.setAccessible(true);
                                Object records = activitiesField.get(activityThread);
                                if (!(records instanceof Map)) {
                                    break reflect;
                                }
                                for (Object record : ((Map) records).values()) {
                                    Class recordClass = record.getClass();
                                    Field activityField = recordClass.getDeclaredField("activity");
                                    activityField.setAccessible(true);
                                    Activity recordActivity = (Activity) activityField.get(record);
                                    if (activity == null) {
                                        Field pausedField = recordClass.getDeclaredField("paused");
                                        pausedField.setAccessible(true);
                                        if (!pausedField.getBoolean(record)) {
                                            activity = recordActivity;
                                            continue;
                                        }
                                        found.addFirst(recordActivity);
                                        continue;
                                    }
                                    found.addFirst(recordActivity);
                                }
                            } catch (Exception e) {
                                Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.getMessage());
                            }
                            if (activity != null) {
                                found.addFirst(activity);
                            }
                        }
                        // Found activities are also stored in the tracked list before it is
                        // copied.
                        activityList.addAll(found);
                        activities = new LinkedList<>(activityList);
                    }
                    for (Activity openActivity : (List<Activity>) activities) {
                        openActivity.finish();
                        // overridePendingTransition(0, 0) removes the closing animation.
                        openActivity.overridePendingTransition(0, 0);
                    }
                    // System.exit does not return normally, so the Unit return below is never
                    // reached in practice.
                    System.exit(0);
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Secondary client: 120-second timeouts and only the debug interceptor, with
                    // no cache, cookie jar or other interceptors.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.connectTimeout(120L, timeUnit);
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.readTimeout(120L, timeUnit);
                    Intrinsics.checkNotNullParameter(timeUnit, "unit");
                    clientBuilder.writeTimeout(120L, timeUnit);
                    if (AppEnvironment.isDebuggable()) {
                        AppInterceptor appInterceptor = new AppInterceptor(7);
                        clientBuilder.interceptors().add(appInterceptor);
                    }
                    return clientBuilder.build();
                }
                case 10:
                    return Services.get(CookieApi.class);
                case 11: {
                    // Profile tabs in this order: comments, then an articles fragment with
                    // is_collection true, then one with is_collection false.
                    ArrayList fragments = new ArrayList<>();
                    fragments.add(new UserProfileCommentsFragment());
                    Fragment collectionFragment = new UserProfileArticlesFragment();
                    Pair[] collectionArgs = new Pair[1];
                    collectionArgs[0] = new Pair("is_collection", Boolean.TRUE);
                    collectionFragment.setArguments(BundleKt.bundleOf(collectionArgs));
                    fragments.add(collectionFragment);
                    Fragment articlesFragment = new UserProfileArticlesFragment();
                    Pair[] articlesArgs = new Pair[1];
                    articlesArgs[0] = new Pair("is_collection", Boolean.FALSE);
                    articlesFragment.setArguments(BundleKt.bundleOf(articlesArgs));
                    fragments.add(articlesFragment);
                    return fragments;
                }
                default:
                    return Services.get(UserApi.class);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and a checked exception leaves
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
