// Replacement for PictureSelector's ActivityCompatHelper (library not served): checks that a context can still show images.
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityCompatHelper {
    private ActivityCompatHelper() {
    }

    /** False when the context belongs to an activity that is finishing or destroyed. */
    public static boolean assertValidRequest(Context context) {
        Context c = context;
        // Unwraps ContextWrappers to any depth, whereas PictureSelector's helper looks only one
        // base context deep.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
