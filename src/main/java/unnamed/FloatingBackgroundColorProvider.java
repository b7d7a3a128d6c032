package unnamed;

import com.afollestad.materialdialogs.R;

/**
 * Resolves the dialog's colorBackgroundFloating theme attribute again on every invoke, not once.
 */
public final class FloatingBackgroundColorProvider extends Lambda implements ConnectionAction {

    final Dialog2 dialog;

    public FloatingBackgroundColorProvider(Dialog2 dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return Navigator.resolveColor(dialog, R.attr.colorBackgroundFloating, null, 5);
    }

}
