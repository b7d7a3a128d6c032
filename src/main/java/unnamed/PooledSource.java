package unnamed;

import java.io.IOException;

public final class PooledSource extends fl {
    public boolean closed;
    public final lg allocation;
    public final tg owner;

    public PooledSource(v70 source, tg owner, lg allocation) {
        super(source);
        this.owner = owner;
        this.allocation = allocation;
    }

    @Override // unnamed.fl
    public final void close() throws IOException {
        super.close();
        // super.close runs on every call, but h drops only once per source. When h reaches zero
        // with f set, the allocation goes to owner.E while the owner's lock is held.
        if (!this.closed) {
            this.closed = true;
            tg owner = this.owner;
            lg allocation = this.allocation;
            synchronized (owner) {
                int i = allocation.h - 1;
                allocation.h = i;
                if (i == 0 && allocation.f) {
                    owner.E(allocation);
                }
            }
        }
    }
}
