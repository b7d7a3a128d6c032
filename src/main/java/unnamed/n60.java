package unnamed;

/**
 * Base of SizedSink; withSize returns another n60.
 */
public interface n60 {
}
