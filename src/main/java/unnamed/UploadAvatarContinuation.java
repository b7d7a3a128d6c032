/*
 * Resume state for UserRepository.uploadAvatar. The fields hold the suspended call's saved values
 * and position, and invokeSuspend re-enters uploadAvatar with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadAvatarContinuation extends ContinuationImpl {
    Object receiver;
    Object file;
    /**
     * Records which suspension point uploadAvatar had reached.
     */
    int label;
    Object result;
    final UserRepository repository;

    public UploadAvatarContinuation(UserRepository userRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells uploadAvatar that this is a resumption, so it reuses this
        // continuation instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadAvatar(null, this);
    }
}
