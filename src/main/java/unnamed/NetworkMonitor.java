/*
 * Two-method contract: isOnline answers on demand, and shutdown stops any watching.
 */
package unnamed;

/**
 * Tells whether the device is online. EMPTY always says online and watches nothing.
 */
public interface NetworkMonitor {
    NetworkMonitor EMPTY = new NetworkMonitor() {
        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public void shutdown() {
        }
    };

    boolean isOnline();

    void shutdown();
}
