package unnamed;

/**
 * Base of SizedSink; withSize returns another SinkBase.
 */
public interface SinkBase {
}
