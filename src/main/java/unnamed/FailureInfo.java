/*
 * Pairs a CallState with the Throwable that ended it; the third constructor argument is accepted
 * but not stored.
 */
package unnamed;

/**
 * Result of a connect step: the attempt it belongs to and its failure (OkHttp's ConnectResult;
 * mask is the Kotlin default-argument mask and leaves the next attempt unset).
 */
public final class FailureInfo {
    public final CallState plan;
    public final Throwable throwable;

    public FailureInfo(CallState plan, Throwable throwable, int mask) {
        this.plan = plan;
        this.throwable = throwable;
    }
}
