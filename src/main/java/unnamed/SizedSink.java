package unnamed;

public interface SizedSink extends SinkBase {
    /**
     * Adds one method that takes an int and returns a SinkBase.
     */
    SinkBase withSize(int size);
}
