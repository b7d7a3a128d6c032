/*
 * Channel failure result that carries the Throwable that closed the channel, or null. Two
 * instances are equal when their causes are equal, both null included, and a null cause hashes to
 * 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelResult;

public final class ClosedCause extends ChannelResult.Failed {
    public final Throwable cause;

    public ClosedCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedCause) && Intrinsics.areEqual(this.cause, ((ClosedCause) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
