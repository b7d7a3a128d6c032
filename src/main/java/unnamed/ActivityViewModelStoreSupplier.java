/*
 * Supplies, on each call, the view model store of the activity that hosts a given comments dialog,
 * as a no-argument Kotlin function.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public ActivityViewModelStoreSupplier(ArticleCommentsDialog dialog) {
        super(0);
        this.fragment = dialog;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached at the
        // moment of the call.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
