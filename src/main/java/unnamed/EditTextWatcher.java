/*
 * Forwards each text change to a callback held in the host's payload field, passing the Editable
 * as it is after the change. The payload is read on every change, so replacing or clearing it
 * takes effect at once, and a null payload makes changes do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextWatcher implements TextWatcher {
    public final CropResultHandler host;

    public EditTextWatcher(CropResultHandler host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        Function1 callback = (Function1) this.host.payload;
        if (callback != null) {
            callback.invoke(editable);
        }
    }

    // Only the text after a change is reported.
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
