package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * kotlinx JobSupport with short names for what its subclasses (RootJob) reach: f is the updater of
 * the parent handle, A(parent) attaches the job to its parent, v() answers onCancelComplete and
 * u() handlesException.
 */
public abstract class qs extends JobSupport {
    public static final AtomicReferenceFieldUpdater f = parentHandleUpdater();

    public qs(boolean active) {
        super(active);
    }

    public final void A(Job parent) {
        initParentJob(parent);
    }

    public boolean v() {
        return super.getOnCancelComplete$kotlinx_coroutines_core();
    }

    public boolean u() {
        return super.getHandlesException$kotlinx_coroutines_core();
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return v();
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return u();
    }

    // JobSupport keeps the updater of its parent handle private; it is read here.
    private static AtomicReferenceFieldUpdater parentHandleUpdater() {
        try {
            Field field = JobSupport.class.getDeclaredField("_parentHandle$FU");
            field.setAccessible(true);
            return (AtomicReferenceFieldUpdater) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
