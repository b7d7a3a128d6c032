/*
 * Steps of a single connection attempt. connectTcp and connectTls each return a FailureInfo for
 * their outcome, and retry returns another CallState.
 */
package unnamed;

import okhttp3.internal.connection.RealConnection;

/**
 * One attempt to connect a call (OkHttp's route plan): connect TCP, then TLS, then hand over the
 * connection, or retry or cancel.
 */
public interface CallState {
    boolean isReady();

    FailureInfo connectTcp();

    FailureInfo connectTls();

    RealConnection handleSuccess();

    void cancel();

    CallState retry();
}
