package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildHandleNode;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public class RootJob extends qs {
    public final boolean detached;

    /**
     * detached is computed once, here. Later changes in the parent chain do not update it.
     */
    public RootJob(Job parentJob) {
        super(true);
        A(parentJob);
        AtomicReferenceFieldUpdater updater = qs.f;
        ChildHandle handle = (ChildHandle) updater.get(this);
        // Only an ia handle counts as a parent. Any other handle ends the walk with detached
        // false.
        JobNode parent = handle instanceof ChildHandleNode ? (ChildHandleNode) handle : null;
        if (parent != null) {
            JobSupport job = parent.getJob();
            // Walk up the parent chain; true as soon as one job answers true to u().
            while (true) {
                if (job.getHandlesException$kotlinx_coroutines_core()) {
                    this.detached = true;
                    return;
                }
                ChildHandle parentHandle = (ChildHandle) updater.get(job);
                JobNode next = parentHandle instanceof ChildHandleNode ? (ChildHandleNode) parentHandle : null;
                if (next == null) {
                    break;
                }
                job = next.getJob();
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
