package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * kind 0 calls into ResourcesCompat.FontCallback. Any other value calls into
 * SideSheetBehavior, and target must match that type.
 */
public final class DeferredCallback implements Runnable {

    public final Object target;

    public final int value;

    public final int kind;

    /**
     * The argument order differs from the field order: value comes first, then kind.
     */
    public DeferredCallback(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            default:
                ((SideSheetBehavior) this.target).setState(this.value);
                return;
        }
    }
}
