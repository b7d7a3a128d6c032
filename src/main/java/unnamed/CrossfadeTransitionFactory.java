/*
 * Chooses the Coil transition for a finished image request. Successful loads that didn't come from
 * the memory cache get a crossfade of the configured length, while failures and memory-cache hits
 * get no transition. The duration is fixed at construction, must be positive, and is the only
 * value equals and hashCode look at.
 */
package unnamed;

import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.target.GenericViewTarget;
import coil.transition.NoneTransition;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class CrossfadeTransitionFactory implements Transition.Factory {

    public final int durationMillis;

    public CrossfadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(TransitionTarget target, ImageResult result) {
        // Only view targets are crossfaded; the cast fails for any other target.
        GenericViewTarget genericViewTarget = (GenericViewTarget) target;
        if (!(result instanceof SuccessResult)) {
            return new NoneTransition(genericViewTarget, result);
        }
        if (((SuccessResult) result).getDataSource() == DataSource.MEMORY_CACHE) {
            return new NoneTransition(genericViewTarget, result);
        }
        return new CrossfadeTransition(genericViewTarget, result, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrossfadeTransitionFactory)) {
            return false;
        }
        CrossfadeTransitionFactory crossfadeTransitionFactory = (CrossfadeTransitionFactory) obj;
        return this.durationMillis == crossfadeTransitionFactory.durationMillis;
    }

    @Override
    public final int hashCode() {
        // Adds a constant to durationMillis * 31, so two factories with the same duration, say
        // 300, are equal and hash alike.
        return Boolean.hashCode(false) + (this.durationMillis * 31);
    }
}
