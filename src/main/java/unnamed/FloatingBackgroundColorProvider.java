/*
 * A zero-argument function that resolves the dialog's colorBackgroundFloating theme attribute to a
 * color each time it is invoked and returns it boxed.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.utils.ColorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatingBackgroundColorProvider extends Lambda implements Function0 {

    final MaterialDialog dialog;

    public FloatingBackgroundColorProvider(MaterialDialog dialog) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return ColorsKt.resolveColor(dialog, null, R.attr.colorBackgroundFloating, null);
    }

}
