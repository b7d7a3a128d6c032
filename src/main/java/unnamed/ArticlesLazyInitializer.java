/*
 * Reads from the fragment's arguments, each time it is invoked, whether the fragment was opened
 * for collections.
 */
package unnamed;

import android.os.Bundle;

import com.welbevel.cangjingge.biz.user.UserProfileArticlesFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of UserProfileArticlesFragment; kind 0 reads the "is_collection" argument (false
 * when absent).
 */
public final class ArticlesLazyInitializer implements Function0 {
    public final UserProfileArticlesFragment fragment;
    public final int kind;

    public ArticlesLazyInitializer(UserProfileArticlesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // The result is boxed to Boolean. A missing arguments bundle and a missing key both give
        // false.
        return arguments != null && arguments.getBoolean("is_collection", false);
    }
}
