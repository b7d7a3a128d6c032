/*
 * Writes bytes from an okio Buffer to a socket's output stream. Each blocking stream call is
 * wrapped in enter() and exit() of an AsyncTimeout that closes the socket when it fires. If exit()
 * reports the deadline passed, the call ends in a SocketTimeoutException, even when the call
 * itself returned. write() takes bytes from the buffer's head segments, advancing their positions,
 * shrinking the buffer size and recycling emptied segments. close() works with whatever closes the
 * input side through the SocketConnection's shared atomic state, so only the second side to close
 * shuts the whole socket. Checked exceptions leave through sneakyThrow, because the overridden
 * methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

public final class SocketSink implements ByteSink {

    public final SocketConnection connection;
    public final OutputStream outputStream;
    public final SocketTimeout timeout;

    public SocketSink(SocketConnection connection) throws IOException {
        this.connection = connection;
        Socket socket = connection.socket;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            SocketConnection connection = this.connection;
            SocketTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    AtomicInteger state = connection.state;
                    Socket socket = connection.socket;
                    // Bit 1 marks the output side as closed; 3 means both sides are closed.
                    int newState;
                    // This compare-and-set loop retries while another thread changes the state. If
                    // the output bit is already set, newState becomes 0 and a repeated close does
                    // nothing. For example, state 2 (input closed) becomes 3 and the socket
                    // closes, while state 0 becomes 1 and only the output is shut down.
                    while (true) {
                        int currentState = state.get();
                        if ((currentState & 1) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = currentState | 1;
                        if (state.compareAndSet(currentState, newState)) {
                            break;
                        }
                    }
                    if (newState == 0) {
                        timeout.exit();
                        return;
                    }
                    if (newState == 3) {
                        socket.close();
                    } else {
                        // If the socket is already closed or its output is already shut down,
                        // there is nothing left to flush.
                        if (socket.isClosed() || socket.isOutputShutdown()) {
                            timeout.exit();
                            return;
                        }
                        // Flushing before shutdownOutput sends any buffered bytes ahead of the
                        // half-close.
                        outputStream.flush();
                        try {
                            socket.shutdownOutput();
                        } catch (UnsupportedOperationException e) {
                            // This path runs for sockets that reject half-close. Closing a
                            // java.net.Socket's output stream closes the socket itself.
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    // If the deadline passed during the call, the IOException becomes the cause of
                    // a SocketTimeoutException. Otherwise it is rethrown unchanged.
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                // Exiting on every failure path means the watchdog never stays armed after the
                // call has ended.
                timeout.exit();
                throw e;
            }
            // The call succeeded, but the timeout still fired, so it is reported as a timeout.
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            // byteCount must lie between 0 and the buffer size, or this throws
            // ArrayIndexOutOfBoundsException before anything is written.
            checkOffsetAndCount(source.size(), 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0) {
                SocketTimeout timeout = this.timeout;
                // The deadline and thread interruption are checked before each chunk, not only
                // inside the blocking write.
                timeout.throwIfReached();
                Segment segment = source.head;
                // Each pass writes at most the readable bytes of the head segment. For example,
                // 10000 bytes with a full 8192-byte head segment are written as 8192 and then
                // 1808.
                int toCopy = (int) Math.min(remaining, segment.limit - segment.pos);

                timeout.enter();
                try {
                    try {
                        this.outputStream.write(segment.data, segment.pos, toCopy);
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                // The segment and the buffer size change only after a successful write, so a
                // failed write leaves the source untouched.
                int newPos = segment.pos + toCopy;
                segment.pos = newPos;
                remaining -= toCopy;
                source.setSize$okio(source.size() - toCopy);
                // A fully drained head segment is unlinked and returned to the pool for reuse.
                if (newPos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + connection.socket + ")";
    }

    // Same check as okio's checkOffsetAndCount: offset and count must lie within size.
    private static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount catches a negative value in either through the sign bit.
        // With size 5, offset 0 and byteCount 6, size - offset < byteCount holds, so the method
        // throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * A socket with its close state: bit 1 marks the output side closed, bit 2 the input side.
     */
    public static final class SocketConnection {
        public final Socket socket;
        public final AtomicInteger state = new AtomicInteger();

        public SocketConnection(Socket socket) {
            this.socket = socket;
        }
    }

    /**
     * Closes the socket when the timeout fires, so a blocked read or write returns.
     */
    public static final class SocketTimeout extends AsyncTimeout {
        private final Socket socket;

        public SocketTimeout(Socket socket) {
            this.socket = socket;
        }

        @Override
        public IOException newTimeoutException(IOException cause) {
            SocketTimeoutException e = new SocketTimeoutException("timeout");
            if (cause != null) {
                e.initCause(cause);
            }
            return e;
        }

        @Override
        protected void timedOut() {
            try {
                this.socket.close();
            } catch (Exception e) {
                Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
            }
        }
    }

    // Rethrows checked exceptions from methods whose signatures do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, and the cast is erased, so a checked exception
        // passes through unchanged. The return type lets call sites write "throw".
        throw (T) thrown;
    }
}
