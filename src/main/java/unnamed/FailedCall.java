/*
 * A connection plan state that has already failed. Both connect steps return the same FailureInfo
 * built once from the given throwable, isReady is false, and success, retry and cancel throw
 * IllegalStateException.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

public final class FailedCall implements CallState {
    public final FailureInfo failureState;

    public FailedCall(Throwable failure) {
        // Built once here, so connectTcp and connectTls return the identical object.
        this.failureState = new FailureInfo(this, failure, 2);
    }

    @Override
    public final FailureInfo connectTcp() {
        return this.failureState;
    }

    @Override
    public final RealConnection handleSuccess() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final CallState retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final FailureInfo connectTls() {
        return this.failureState;
    }
}
