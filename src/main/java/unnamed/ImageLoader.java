package unnamed;

/**
 * cancel takes a RequestHandle, not the ImageRequest that load returns.
 */
public interface ImageLoader {
    void cancel(RequestHandle handle);

    ImageRequest load(LoadRequest request);
}
