package unnamed;

import coil.decode.ImageSource;

/**
 * Holds only a count fixed at construction.
 */
public final class CountedRequest extends ImageSource.Metadata {
    public final int count;

    public CountedRequest(int count) {
        this.count = count;
    }
}
