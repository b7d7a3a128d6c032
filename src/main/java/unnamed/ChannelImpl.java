/*
 * Abstract channel base: subclasses supply closing and the close cause, while the close-handler
 * slot is held and updated atomically here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The channel a CancellableJobImpl feeds. closeOrCancel closes (or, with cancel, cancels) it and
 * reports whether this call did so; the close-handler slot holds null, a handler, or one of the
 * ChannelMarkers.
 */
public abstract class ChannelImpl implements ChannelApi {
    /**
     * The updater gives compare-and-set on closeHandler without a separate AtomicReference object;
     * the name string must match the field exactly.
     */
    public static final AtomicReferenceFieldUpdater<ChannelImpl, Object> closeHandlerUpdater = AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "closeHandler");
    /**
     * Must stay volatile and typed Object, or newUpdater throws when the class initializes.
     */
    private volatile Object closeHandler;

    public abstract boolean closeOrCancel(boolean cancel, Throwable cause);

    public abstract Throwable getCloseCause();
}
