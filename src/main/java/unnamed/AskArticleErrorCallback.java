/*
 * Function0 that holds the view model and a kind, and returns Unit without touching the model when
 * invoked.
 */
package unnamed;

import com.welbevel.cangjingge.biz.ask.AskArticleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Failure of a comment post (kind 1). The request layer has already shown the error toast, and the
 * comment list stays as it was.
 */
public final class AskArticleErrorCallback implements Function0<Unit> {
    public final AskArticleViewModel model;
    public final int kind;

    public AskArticleErrorCallback(AskArticleViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
