/*
 * Receives a Context through attach and returns it from getContext.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder {
    void attach(Context context);

    Context getContext();
}
