/*
 * Runs the read loop of an HTTP/2 connection. It demands the SETTINGS preface as the first frame,
 * then hands frames to the connection's reader callback until the input ends. Finally it closes
 * the connection with error codes that reflect how reading stopped, then closes the reader.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;

public final class FrameReaderTask implements Function0 {

    public final Http2Connection connection;

    public final Http2Reader reader;

    public FrameReaderTask(Http2Connection connection, Http2Reader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        // These defaults stay in place only when an unchecked exception escapes the loop.
        ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
        IOException errorException = null;
        Http2Reader reader = this.reader;
        try {
            if (!reader.nextFrame(true, this.connection.getReaderRunnable())) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (reader.nextFrame(false, this.connection.getReaderRunnable())) {
            }
            // On a clean end of input, the connection closes with NO_ERROR while open streams are
            // cancelled.
            connectionErrorCode = ErrorCode.NO_ERROR;
            streamErrorCode = ErrorCode.CANCEL;
        } catch (IOException e) {
            errorException = e;
            connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
            streamErrorCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            this.connection.close$okhttp(connectionErrorCode, streamErrorCode, errorException);
            Util.closeQuietly(reader);
        }
        return Unit.INSTANCE;
    }
}
