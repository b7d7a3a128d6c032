package unnamed;

import coil.target.GenericViewTarget;

public final class CrossfadeTransitionFactory implements TransitionFactory {

    public final int durationMillis;

    public CrossfadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // A zero or negative duration is rejected when the factory is constructed.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final ImageTransition create(GenericViewTarget genericViewTarget, LoadResult result) {
        // Failed loads and memory-cache hits are shown at once. Only other successful loads fade
        // in over durationMillis.
        if (!(result instanceof SuccessfulLoadResult)) {
            return new InstantTransition(genericViewTarget, result);
        }
        if (((SuccessfulLoadResult) result).dataSource == CacheLevel.MEMORY_CACHE) {
            return new InstantTransition(genericViewTarget, result);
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
        // Agrees with equals, which compares only durationMillis. The Boolean term adds the same
        // constant to every hash.
        return Boolean.hashCode(false) + (this.durationMillis * 31);
    }
}
