package unnamed;

import java.io.IOException;
import okio.ForwardingSource;
import okio.Source;

public final class PooledSource extends ForwardingSource {
    public boolean closed;
    public final Allocation allocation;
    public final AllocationOwner owner;

    public PooledSource(Source source, AllocationOwner owner, Allocation allocation) {
        super(source);
        this.owner = owner;
        this.allocation = allocation;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // super.close runs on every call, but openSources drops only once per source. When openSources reaches zero
        // with unusable set, the allocation goes to owner.release while the owner's lock is held.
        if (!this.closed) {
            this.closed = true;
            AllocationOwner owner = this.owner;
            Allocation allocation = this.allocation;
            synchronized (owner) {
                int remaining = allocation.openSources - 1;
                allocation.openSources = remaining;
                if (remaining == 0 && allocation.unusable) {
                    owner.release(allocation);
                }
            }
        }
    }

    /**
     * A pooled allocation: openSources counts the sources still open on it, unusable marks it as no longer usable.
     */
    public static class Allocation {
        public int openSources;
        public boolean unusable;
    }

    /**
     * Owner of the allocations; release takes back an allocation whose sources are all closed.
     */
    public abstract static class AllocationOwner {
        public abstract void release(Allocation allocation);
    }
}
