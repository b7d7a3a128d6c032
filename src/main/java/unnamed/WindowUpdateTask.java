package unnamed;

import java.io.IOException;

public final class WindowUpdateTask implements ConnectionAction {
    public final so connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(so connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override // unnamed.ConnectionAction
    public final Object invoke() {
        // A write failure is not thrown to the caller. It goes to connection.b together with the
        // exception, with PROTOCOL_ERROR in both code slots.
        try {
            this.connection.A.B(this.streamId, this.increment);
        } catch (IOException e) {
            ri errorCode = ri.PROTOCOL_ERROR;
            this.connection.b(errorCode, errorCode, e);
        }
        return se0.a;
    }
}
