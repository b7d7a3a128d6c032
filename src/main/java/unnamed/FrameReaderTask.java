package unnamed;

import java.io.IOException;

public final class FrameReaderTask implements ConnectionAction {

    public final FrameConnection connection;

    public final FrameReader reader;

    public FrameReaderTask(FrameConnection connection, FrameReader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
        IOException errorException = null;
        FrameReader reader = this.reader;
        try {
            // The first frame must be the settings preface. A false here means the stream ended
            // first, which is treated as a protocol error.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            // Reads frames until the reader reports that no more are available.
            while (reader.nextFrame(false, this)) {
            }
            connectionErrorCode = ErrorCode.NO_ERROR;
            streamErrorCode = ErrorCode.CANCEL;
        } catch (IOException e) {
            errorException = e;
            connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
            streamErrorCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            // Always closes the connection. A clean end sends NO_ERROR and CANCEL, an IOException
            // sends PROTOCOL_ERROR, and any other throwable keeps INTERNAL_ERROR.
            this.connection.close(connectionErrorCode, streamErrorCode, errorException);
            IoUtils.closeQuietly(reader);
        }
        return Unit.a;
    }
}
