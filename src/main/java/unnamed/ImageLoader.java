package unnamed;

import coil.request.Disposable;
import coil.request.ImageRequest;

/**
 * cancel takes a Disposable, not the ImageRequest that load returns.
 */
public interface ImageLoader {
    void cancel(Disposable handle);

    ImageRequest load(ImageRequest request);
}
