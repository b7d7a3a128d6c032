/*
 * A coroutine that owns a ChannelImpl and ties their lifetimes together. Sends go straight to the
 * channel, and the coroutine's completion, failure or cancellation closes or cancels the channel.
 * registerHandler keeps at most one close handler in the channel's handler slot using
 * compare-and-set. The slot moves either from null to a handler, or from HANDLER_CLOSED to
 * HANDLER_INVOKED when the channel has already closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobCancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CancellableJobImpl extends AbstractCoroutine implements ChannelScope, ChannelApi {
    public final ChannelImpl channel;

    public CancellableJobImpl(CoroutineContext parent, ChannelImpl channel) {
        super(parent, true, true);
        this.channel = channel;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean cancelled) {
        // When the channel does not take the cause (closeOrCancel returns false) and this was a
        // failure rather than a cancellation, the exception goes to the context's exception
        // handler so it is not dropped.
        if (!channel.closeOrCancel(false, cause) && !cancelled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        }
    }

    @Override
    public final void onCompleted(Object state) { channel.closeOrCancel(false, null); }

    public final void registerHandler(Function1 handler) {
        ChannelImpl currentChannel = channel;
        // Install the handler if none is set yet
        AtomicReferenceFieldUpdater<ChannelImpl, Object> handlerUpdater = ChannelImpl.closeHandlerUpdater;
        // Put handler into an empty slot, retrying only while the slot still reads null.
        while (true) {
            // Retries only while the slot still reads null; once a competing value appears, the
            // second phase decides what it is.
            boolean casSuccess = handlerUpdater.compareAndSet(
                    currentChannel,
                    null,
                    handler
            );

            if (casSuccess) {
                return;
            }
            if (handlerUpdater.get(currentChannel) != null) {
                break; // another value is already set
            }
        }

        // Only HANDLER_CLOSED leads to an immediate call. The compare-and-set to HANDLER_INVOKED
        // lets just one registrant run, and any other value ends with an exception.
        Object existing;
        while (true) {
            existing = handlerUpdater.get(currentChannel);

            if (existing != ChannelMarkers.HANDLER_CLOSED) {
                break;
            }

            // Channel already closed: run the handler right away
            if (handlerUpdater.compareAndSet(
                    currentChannel,
                    ChannelMarkers.HANDLER_CLOSED,
                    ChannelMarkers.HANDLER_INVOKED)
            ) {
                // The handler receives the cause the channel was closed with.
                handler.invoke(currentChannel.getCloseCause());
                return;
            }
        }

        // Either a handler already ran or another handler is installed
        if (existing == ChannelMarkers.HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException("Another handler is already registered: " + existing);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        // The channel is cancelled first with the same cause, then the coroutine itself.
        channel.closeOrCancel(true, cause);
        cancelCoroutine(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Repeated calls after the first cancellation do nothing.
        if (isCancelled()) {
            return; // Nothing to do
        }

        // A null cause is replaced by a JobCancellationException that carries the default message
        // and this job.
        cancelInternal(cause != null ? cause : new JobCancellationException(cancellationExceptionMessage(), null, this));
    }

    @Override
    public final Object send(Object value, Continuation continuation) {
        return channel.send(value, continuation);
    }

    @Override
    public final Object trySend(Object value) {
       return channel.trySend(value);
    }
}
