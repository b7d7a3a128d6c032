/*
 * Prepares process-wide state at startup. Before onCreate, on API 28 and later, any process whose
 * name differs from the package name gets its own WebView data directory suffix. onCreate then
 * publishes the instance, hands it to AppUtils, applies the theme, registers the lifecycle
 * callbacks and installs a fresh Navigator in NavigatorHolder.
 */
package com.welbevel.cangjingge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppLifecycleCallbacks;
import unnamed.AppUtils;
import unnamed.NavigatorHolder;
import unnamed.Navigator;
import unnamed.ThemeManager;

public final class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * Built with this application at construction, but it only receives activity events once
     * onCreate registers it.
     */
    public final AppLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Application.getProcessName exists only from API 28, so older devices skip the suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            var processName = Application.getProcessName();
            // WebView data directories may not be shared between processes
            if (!Intrinsics.areEqual(processName, "com.welbevel.cangjingge")) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until onCreate runs, so code reading it earlier sees no application.
        instance = this;
        // utilcode keeps the application and the list of open activities from here on.
        AppUtils.setApplication(this);
        ThemeManager.applyTheme();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        NavigatorHolder.navigator = new Navigator(0);
    }

    public Activity currentActivity;
}
