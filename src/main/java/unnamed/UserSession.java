/*
 * Process-wide login state: the access token, refresh token and current user info live in static
 * fields. Loading the class reads both tokens from the preferences that AppPrefs.useBizPrefs
 * selects, with a missing value becoming an empty string. User info starts as a fresh UserInfo and
 * is not loaded. Writes go through AppUtils after making PREF_BIZ the active file, either through
 * useBizPrefs or by opening it inline and replacing AppPrefs' preferences, editor and name. Being
 * logged in means only that the token is non-blank.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welbevel.cangjingge.R;
import com.welbevel.cangjingge.biz.MainActivity;
import com.welbevel.cangjingge.entity.event.LogoutEvent;
import com.welbevel.cangjingge.entity.user.UserInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

public final class UserSession {
    public static UserInfo userInfo;
    public static String token;
    public static String refreshToken;

    static {
        AppPrefs.useBizPrefs();
        SharedPreferences preferences = AppPrefs.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String savedToken = preferences.getString("USER_TOKEN", "");
        token = savedToken == null ? "" : savedToken;
        AppPrefs.useBizPrefs();
        SharedPreferences refreshPreferences = AppPrefs.sharedPreferences;
        if (refreshPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String savedRefreshToken = refreshPreferences.getString("USER_REFRESH_TOKEN", "");
        refreshToken = savedRefreshToken != null ? savedRefreshToken : "";
        userInfo = new UserInfo();
    }

    public static boolean hasAgreedPrivacy() {
        // Switch to the business preferences file if another one is active.
        if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_BIZ";
        }
        SharedPreferences preferences = AppPrefs.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Returns false until AGREE_PRIVACY has been stored as true.
        return preferences.getBoolean("AGREE_PRIVACY", false);
    }

    public static boolean isLoggedIn() {
        // A token of only spaces counts as logged out, just like an empty one.
        return !StringsKt.isBlank(token);
    }

    public static void saveUserInfo() {
        if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_BIZ";
        }
        // The whole UserInfo is written as one Gson JSON string under USER_INFO.
        AppUtils.putPrefString("USER_INFO", new Gson().toJson(userInfo));
    }

    public static void saveTokens(String newToken, String newRefreshToken) {
        // Storing new tokens starts a fresh UserInfo and clears the stored USER_INFO, so earlier
        // user info is dropped both in memory and in preferences.
        userInfo = new UserInfo();
        AppPrefs.useBizPrefs();
        // putPref takes the value first and the key second.
        AppUtils.putPref("", "USER_INFO");
        // A null token becomes an empty string in memory, which isLoggedIn then reads as logged
        // out.
        token = newToken == null ? "" : newToken;
        AppPrefs.useBizPrefs();
        AppUtils.putPref(newToken, "USER_TOKEN");
        refreshToken = newRefreshToken != null ? newRefreshToken : "";
        AppPrefs.useBizPrefs();
        AppUtils.putPref(newRefreshToken, "USER_REFRESH_TOKEN");
    }

    public static void logout(String message) {
        token = "";
        refreshToken = "";
        userInfo = new UserInfo();
        // saveTokens writes the empty tokens and the cleared USER_INFO to preferences.
        saveTokens("", "");
        if (!AppPrefs.prefsName.equals("PREF_BIZ")) {
            SharedPreferences sharedPreferences = AppPrefs.application().getSharedPreferences("PREF_BIZ", Context.MODE_PRIVATE);
            AppPrefs.sharedPreferences = sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            AppPrefs.editor = sharedPreferences.edit();
            AppPrefs.prefsName = "PREF_BIZ";
        }
        AppUtils.putPrefString("USER_INFO", "");
        // Subscribers to LogoutEvent run after the tokens are already empty, so isLoggedIn returns
        // false for them.
        EventBus.getDefault().post(new LogoutEvent());
        // A null or blank message shows no toast.
        if (message != null && !StringsKt.isBlank(message)) {
            AppUtils.showToast(message);
        }
        Activity currentActivity = AppPrefs.application().currentActivity;
        if (currentActivity != null) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(currentActivity, R.anim.slide_in_left, R.anim.slide_out_right);
            Intent intent = new Intent(currentActivity, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity starts
            // as its only activity and back can't return to screens opened while logged in. With
            // no current activity, nothing is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(intent, options.toBundle());
        }
    }
}
