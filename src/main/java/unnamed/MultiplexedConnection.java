/*
 * Holds a push observer, a FrameWriter around the raw Http2Writer, and a set of stream ids. close
 * sends GOAWAY and then shuts the writer, while FrameWriter.writeReset resets single streams.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;

/**
 * The parts of an HTTP/2 connection (okhttp's Http2Connection) that StreamTask acts on: the push
 * observer, the frame writer and the ids of pushed streams whose request is still pending.
 */
public final class MultiplexedConnection {
    public final PushObserver pushObserver;
    public final FrameWriter writer;
    /**
     * A LinkedHashSet keeps each id once and iterates in insertion order.
     */
    public final Set<Integer> pendingPushRequests = new LinkedHashSet<>();

    public MultiplexedConnection(PushObserver pushObserver, Http2Writer writer) {
        this.pushObserver = pushObserver;
        // The raw writer stays reachable as writer.frames, which close uses directly.
        this.writer = new FrameWriter(writer);
    }

    /**
     * Tells the peer the connection goes away with connectionCode, then closes the writer. Failures
     * while closing are dropped; cause is what made the connection close.
     */
    public final void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        // Each step has its own try, so a failed GOAWAY still lets the writer close.
        try {
            // Sends last good stream id 0 and an empty debug payload.
            this.writer.frames.goAway(0, connectionCode, new byte[0]);
        } catch (IOException ignored) {
        }
        try {
            this.writer.frames.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The connection's frame writer, with the stream reset under the name StreamTask calls.
     */
    public static final class FrameWriter {
        public final Http2Writer frames;

        public FrameWriter(Http2Writer frames) {
            this.frames = frames;
        }

        /**
         * Sends RST_STREAM for streamId with errorCode.
         */
        public final void writeReset(int streamId, ErrorCode errorCode) throws IOException {
            this.frames.rstStream(streamId, errorCode);
        }
    }
}
