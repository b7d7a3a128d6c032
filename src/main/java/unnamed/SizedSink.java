package unnamed;

public interface SizedSink extends n60 {
    /**
     * Adds one method that takes an int and returns an n60.
     */
    n60 withSize(int i);
}
