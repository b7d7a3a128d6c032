/*
 * Function object that inflates a new layout_empty_view, with no parent, on every invoke; callers
 * must attach the result themselves.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welbevel.cangjingge.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds a view from the context on first use; kind 1 is the empty-state view of ChooseGameDialog.
 */
public final class ContextViewLambda implements Function0 {
    public final Context context;
    public final int kind;

    public ContextViewLambda(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // With a null root, the XML root's layout_ attributes are not applied until the view is
        // added to a parent.
        return View.inflate(context, R.layout.layout_empty_view, null);
    }
}
