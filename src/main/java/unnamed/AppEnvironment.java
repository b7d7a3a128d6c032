/*
 * Holds process-wide environment state: the selected environment (0 or 1) and a device description
 * that is built once and serialized to JSON. The static initializer reads the saved environment
 * only in debuggable builds, after pointing AppPrefs at the "PREF_COMMON" preferences file; other
 * builds keep 0. switchEnvironment stores a new choice in that same file, relaunches MainActivity
 * in a fresh task and kills the process. Because killing the process drops these static fields,
 * the next start re-runs the initializer and reads the stored value back. getDeviceInfoJson fills
 * DeviceInfo only after the user agrees to privacy, and caches both the object and its JSON.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.entity.DeviceInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppEnvironment {
    /**
     * Boxed Integer, 0 by default; getDeviceInfoJson reports ENV_TEST only when this equals 1 in a
     * debuggable build.
     */
    public static Object appEnv;
    /**
     * Starts as "" and is filled only once deviceInfo exists; after that it is never rebuilt.
     */
    public static String deviceInfoJson;
    public static DeviceInfo deviceInfo;
    public static final Lazy lazyEnvironment;

    static {
        lazyEnvironment = LazyKt.lazy(new Callback(0));
        // Set before the debuggable check, so release builds keep 0 without reading preferences.
        appEnv = 0;
        if (isDebuggable()) {
            // switch the shared preferences to the common file
            if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
                // Mode 0 is Context.MODE_PRIVATE; the field updates keep AppPrefs' prefs, editor
                // and name consistent.
                SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", 0);
                AppPrefs.sharedPreferences = sharedPreferences;
                AppPrefs.editor = sharedPreferences.edit();
                AppPrefs.prefsName = "PREF_COMMON";
            }
            // A missing key yields 0.
            appEnv = Integer.valueOf(AppPrefs.sharedPreferences.getInt("APP_ENV", 0));
        }
        deviceInfoJson = "";
    }

    /**
     * Values other than 0 and 1 store nothing but still restart the app and kill the process.
     */
    public static void switchEnvironment(int environment) {
        Context context = null;
        switch (environment) {
            case 0:
                appEnv = Integer.valueOf(0);
                if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
                    SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", 0);
                    AppPrefs.sharedPreferences = sharedPreferences;
                    AppPrefs.editor = sharedPreferences.edit();
                    AppPrefs.prefsName = "PREF_COMMON";
                }
                // Persists the choice under APP_ENV in PREF_COMMON, the key the static initializer
                // reads on the next start.
                AppUtils.putPref(AppEnvironment.appEnv, "APP_ENV");
                break;
            case 1:
                appEnv = Integer.valueOf(1);
                if (!AppPrefs.prefsName.equals("PREF_COMMON")) {
                    SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_COMMON", 0);
                    AppPrefs.sharedPreferences = sharedPreferences;
                    AppPrefs.editor = sharedPreferences.edit();
                    AppPrefs.prefsName = "PREF_COMMON";
                }
                AppUtils.putPref(AppEnvironment.appEnv, "APP_ENV");
                break;
        }
        // With no current activity, nothing is relaunched, yet the process is still killed below.
        context = AppPrefs.application().currentActivity;
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TASK works only together with NEW_TASK; together they clear the existing task
            // so MainActivity becomes its new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns "" until the privacy agreement is given. Afterwards it builds deviceInfo once, and
     * serializes it only while the JSON is blank. As a result, a later appEnv change is not
     * reflected until the process restarts.
     */
    public static String getDeviceInfoJson() {
        if (deviceInfo == null) {
            if (UserSession.hasAgreedPrivacy()) {
                DeviceInfo info = new DeviceInfo();
                String version = String.valueOf(Build.VERSION.SDK_INT);
                info.setApiVersion(version);
                info.setBrand(Build.BRAND);
                info.setDeviceModel(Build.MODEL);
                Resources resources = AppPrefs.application().getResources();
                // This holds the screen size class, not a pixel width: SMALL and NORMAL, or an
                // undefined 0, count as "phone", while LARGE and XLARGE count as "pad".
                int width = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                Context context = null;
                info.setDeviceType(width < Configuration.SCREENLAYOUT_SIZE_LARGE ? "phone" : "pad");
                // The language is fixed here and is not read from the device locale.
                info.setLanguage("zh-Hans");
                if (UserSession.hasAgreedPrivacy()) {
                    context = AppPrefs.application();
                    android.content.ContentResolver contentResolver = context.getContentResolver();
                    String androidId =
                            Settings.System.getString(contentResolver, Settings.System.ANDROID_ID);
                    info.setAndroidID(androidId);
                }
                info.setPackageName(AppPrefs.application().getPackageName());
                // Example: a non-debuggable build always reports ENV_PRODUCT. A debuggable build
                // reports ENV_TEST only when appEnv equals Integer 1, so appEnv 0 gives
                // ENV_PRODUCT.
                String environment = (AppEnvironment.isDebuggable() ? !Intrinsics.areEqual(appEnv, Integer.valueOf(1))
                                                                    : true) ? "ENV_PRODUCT"
                                                                            : "ENV_TEST";
                info.setEnvironment(environment);

                // A failure here is only logged; the object is still cached without version
                // fields, and the lookup is not retried.
                try {
                    PackageManager packageManager = AppPrefs.application().getPackageManager();
                    PackageInfo packageInfo =
                            packageManager.getPackageInfo(AppPrefs.application().getPackageName(), 0);
                    info.setApkVersionName(packageInfo.versionName);
                    info.setApkVersionCode(packageInfo.versionCode);
                }
                catch (Throwable throwable) {
                    String TAG = "藏经阁";
                    Log.e(TAG, String.valueOf("can not get apkVersionName:" + throwable));
                }
                deviceInfo = info;
            }
        }

        // The initial "" counts as blank, so the first call after deviceInfo exists serializes it;
        // later calls reuse the string.
        if (deviceInfo != null && StringsKt.isBlank(deviceInfoJson)) {
            Gson gson = new Gson();
            deviceInfoJson = gson.toJson(deviceInfo);
        }

        return deviceInfoJson;
    }

    /**
     * Any exception while reading the application info counts as not debuggable.
     */
    public static boolean isDebuggable() {
        try {
            ApplicationInfo applicationInfo = AppPrefs.application().getApplicationInfo();
            int flags = applicationInfo.flags;
            if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        }
        catch (Exception e) {
            return false;
        }
        return false;
    }
}
