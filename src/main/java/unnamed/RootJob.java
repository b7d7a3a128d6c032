package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class RootJob extends qs {
    public final boolean detached;

    /**
     * detached is computed once, here. Later changes in the parent chain do not update it.
     */
    public RootJob(is parentJob) {
        super(true);
        A(parentJob);
        AtomicReferenceFieldUpdater updater = qs.f;
        ha handle = (ha) updater.get(this);
        // Only an ia handle counts as a parent. Any other handle ends the walk with detached
        // false.
        ms parent = handle instanceof ia ? (ia) handle : null;
        if (parent != null) {
            qs job = parent.i();
            // Walk up the parent chain; true as soon as one job answers true to u().
            while (true) {
                if (job.u()) {
                    this.detached = true;
                    return;
                }
                ha parentHandle = (ha) updater.get(job);
                ms next = parentHandle instanceof ia ? (ia) parentHandle : null;
                if (next == null) {
                    break;
                }
                job = next.i();
            }
        }
        this.detached = false;
    }

    @Override // unnamed.qs
    public final boolean v() {
        return true;
    }

    @Override // unnamed.qs
    public final boolean u() {
        return this.detached;
    }
}
