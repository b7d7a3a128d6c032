/*
 * Lazy initializer for Kotlin delegates: invoke always returns UserRepository.INSTANCE, and kind
 * is stored but never read by invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer; kind 7 gives the user service used by LoginViewModel.
 */
public final class LazyInitLambda implements Function0 {
    public final int kind;

    public LazyInitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UserRepository.INSTANCE;
    }
}
