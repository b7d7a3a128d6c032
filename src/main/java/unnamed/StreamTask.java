package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import java.util.Set;

/**
 * Deferred stream action. Types 0 and 1 send a CANCEL reset and drop the pending push request;
 * other types send a reset with the stored ErrorCode.
 */
public final class StreamTask implements ConnectionAction {
    public final int type;
    public final Http2Connection connection;
    public final Object errorCodeObject;
    public final int streamId;

    public StreamTask(Http2Connection connection, int streamId, Object errorCodeObject, int type) {
        this.type = type;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCodeObject = errorCodeObject;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                // getClass() only throws if pushObserver is null. The observer is not otherwise
                // called here.
                pushObserver(connection).getClass();
                try {
                    // Keeps the catch below valid when writeReset declares no IOException.
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.getWriter().rstStream(streamId, ErrorCode.CANCEL);
                    // pendingPushRequests is changed only while holding the connection lock.
                    synchronized (connection) {
                        pendingPushRequests(connection).remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                pushObserver(connection).getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.getWriter().rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        pendingPushRequests(connection).remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                ErrorCode errorCode = (ErrorCode) this.errorCodeObject;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.getWriter().rstStream(streamId, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    connection.close$okhttp(protocolError, protocolError, e);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor always gives type 1, a CANCEL reset.
     */
    public StreamTask(Http2Connection connection, int streamId, List requestHeaders, boolean finished) {
        this.type = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCodeObject = requestHeaders;
    }

    // Http2Connection keeps its push observer and pending push requests private; they are read here.
    private static Object pushObserver(Http2Connection connection) {
        return privateField(connection, "pushObserver");
    }

    private static Set pendingPushRequests(Http2Connection connection) {
        return (Set) privateField(connection, "currentPushRequests");
    }

    private static Object privateField(Http2Connection connection, String name) {
        try {
            java.lang.reflect.Field field = Http2Connection.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(connection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
