package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildHandleNode;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public class RootJob extends JobSupport {
    public final boolean detached;

    /**
     * detached is computed once, here. Later changes in the parent chain do not update it.
     */
    public RootJob(Job parentJob) {
        super(true);
        initParentJob(parentJob);
        ChildHandle handle = getParentHandle$kotlinx_coroutines_core();
        // Only a ChildHandleNode counts as a parent. Any other handle ends the walk with detached
        // false.
        JobNode parent = handle instanceof ChildHandleNode ? (ChildHandleNode) handle : null;
        if (parent != null) {
            JobSupport job = parent.getJob();
            // Walk up the parent chain; true as soon as one job answers true to handlesException.
            while (true) {
                if (job.getHandlesException$kotlinx_coroutines_core()) {
                    this.detached = true;
                    return;
                }
                ChildHandle parentHandle = job.getParentHandle$kotlinx_coroutines_core();
                JobNode next = parentHandle instanceof ChildHandleNode ? (ChildHandleNode) parentHandle : null;
                if (next == null) {
                    break;
                }
                job = next.getJob();
            }
        }
        this.detached = false;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.detached;
    }
}
