package unnamed;

/**
 * Owner object of the response helpers in ResultKt (as okhttp's CacheControl.Companion); it has
 * no state.
 */
public final class ResultHelper {
    public static final ResultHelper INSTANCE = new ResultHelper();

    private ResultHelper() {
    }
}
