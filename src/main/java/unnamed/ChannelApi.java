/*
 * send takes a Continuation argument, the Java shape of a suspending function.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Sending side of a channel: send may suspend, trySend answers at once.
 */
public interface ChannelApi {
    Object send(Object value, Continuation continuation);

    Object trySend(Object value);
}
