/*
 * Registers a default-network callback in its constructor. On every available or lost event it
 * reads isOnline afresh and passes the result to callbacks.onConnectivityChange. shutdown
 * unregisters the callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Watches the default network and passes each change in being online to the callbacks.
 */
public final class NetworkObserver implements NetworkMonitor {
    public final ConnectivityManager manager;
    public final NetworkMemoryCallbacks callbacks;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            callbacks.onConnectivityChange(isOnline());
        }

        @Override
        public void onLost(Network network) {
            callbacks.onConnectivityChange(isOnline());
        }
    };

    public NetworkObserver(ConnectivityManager manager, NetworkMemoryCallbacks callbacks) {
        this.manager = manager;
        this.callbacks = callbacks;
        // The callback reads manager and callbacks, so both are set before registering.
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public boolean isOnline() {
        Network network = manager.getActiveNetwork();
        // No active network counts as offline, and so does a network without the INTERNET
        // capability.
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public void shutdown() {
        manager.unregisterNetworkCallback(networkCallback);
    }
}
