/*
 * Supplies CreationExtras when building a ViewModel for an ArticleCommentsDialog. It uses a
 * producer's extras when that producer and its result are non-null, and otherwise the hosting
 * activity's defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welbevel.cangjingge.biz.ask.comment.ArticleCommentsDialog;

public final class CommentsExtrasProducer extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CommentsExtrasProducer(ArticleCommentsDialog dialog) {
        super(0);
        // Since the constructor leaves this null, invoke always falls back to the activity's
        // extras.
        this.extrasProducer = null;
        this.fragment = dialog;
    }

    @Override
    public final Object invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws when the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
