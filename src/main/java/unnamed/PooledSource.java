package unnamed;

import java.io.IOException;
import okio.ForwardingSource;
import okio.Source;

public final class PooledSource extends ForwardingSource {
    public boolean closed;
    public final lg allocation;
    public final tg owner;

    public PooledSource(Source source, tg owner, lg allocation) {
        super(source);
        this.owner = owner;
        this.allocation = allocation;
    }

    @Override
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

    /**
     * A pooled allocation: h counts the sources still open on it, f marks it as no longer usable.
     */
    public static class lg {
        public int h;
        public boolean f;
    }

    /**
     * Owner of the allocations; E takes back an allocation whose sources are all closed.
     */
    public abstract static class tg {
        public abstract void E(lg allocation);
    }
}
