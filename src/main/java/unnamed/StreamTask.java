/*
 * Runs one HTTP/2 stream reset as a zero-argument function, choosing the work by type. Types 0 and
 * 1 send RST_STREAM with CANCEL, then remove the stream id from the connection's pending push
 * requests under the connection's lock, and drop any IOException. Other types send RST_STREAM with
 * the ErrorCode held in errorCodeObject and, if the write fails, close the connection with
 * PROTOCOL_ERROR. Each branch returns Unit.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;

public final class StreamTask implements Function0 {
    public final int type;
    public final MultiplexedConnection connection;
    public final Object errorCodeObject;
    public final int streamId;

    public StreamTask(MultiplexedConnection connection, int streamId, Object errorCodeObject, int type) {
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCodeObject = errorCodeObject;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                // getClass() only forces a null check, so a null pushObserver throws
                // NullPointerException before anything is written.
                connection.pushObserver.getClass();
                try {
                    connection.writer.writeReset(streamId, ErrorCode.CANCEL);
                    // Removal happens only after a successful write; if writeReset throws, the id
                    // stays pending. The lock on connection guards the map against other threads.
                    synchronized (connection) {
                        connection.pendingPushRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                connection.pushObserver.getClass();
                try {
                    connection.writer.writeReset(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingPushRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                // The cast holds only when the first constructor was given an ErrorCode; any other
                // object throws ClassCastException here.
                ErrorCode errorCode = (ErrorCode) this.errorCodeObject;
                try {
                    connection.writer.writeReset(streamId, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    // The same code is used for the connection and the streams, with the
                    // IOException as the cause.
                    connection.close(protocolError, protocolError, e);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a type 1 task and stores the request headers in errorCodeObject, which type 1 does
     * not read.
     */
    public StreamTask(MultiplexedConnection connection, int streamId, List requestHeaders, boolean finished) {
        this.type = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCodeObject = requestHeaders;
    }
}
