/*
 * Static bridges to Android platform APIs: one casts an object to OnBackInvokedCallback, one
 * registers a back callback with a dispatcher, and four expose the ordinal of each ICU
 * DateFormat.HourCycle constant as a plain int.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokeCompat {

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // An object of another type throws ClassCastException; null passes through the cast
        // unchanged.
        return (OnBackInvokedCallback) callback;
    }

    /**
     * PRIORITY_OVERLAY is above PRIORITY_DEFAULT, so this callback gets back events before
     * default-priority ones.
     */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static int hourCycle11Index() {
        // Ordinals follow the enum's declaration order, so they only compare with other ordinal()
        // values of this same enum.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24Index() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
