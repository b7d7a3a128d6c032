package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * DEFAULT_VALUE 0 calls into ResourcesCompat.FontCallback. Any other value calls into
 * SideSheetBehavior, and getSearchQuery must match that type.
 */
public final class DeferredCallback implements Runnable {

    public final Object getSearchQuery;

    public final int listener;

    public final int DEFAULT_VALUE;

    /**
     * The argument order differs from the field order: listener comes first, then DEFAULT_VALUE.
     */
    public DeferredCallback(int listener2, int DEFAULT_VALUE2, Object getSearchQuery2) {
        this.DEFAULT_VALUE = DEFAULT_VALUE2;
        this.getSearchQuery = getSearchQuery2;
        this.listener = listener2;
    }

    @Override
    public final void run() {
        switch (this.DEFAULT_VALUE) {
            case 0:
                ((ResourcesCompat.FontCallback) this.getSearchQuery).onFontRetrievalFailed(this.listener);
                return;
            default:
                ((SideSheetBehavior) this.getSearchQuery).setState(this.listener);
                return;
        }
    }
}
