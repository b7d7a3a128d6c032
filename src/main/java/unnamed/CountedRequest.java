package unnamed;

/**
 * Holds only a count fixed at construction.
 */
public final class CountedRequest extends AppPrefs {
    public final int count;

    public CountedRequest(int i) {
        this.count = i;
    }
}
