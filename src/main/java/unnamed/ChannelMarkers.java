/*
 * Two static Symbol instances shared by every channel, so either can sit in the close-handler slot
 * without being mistaken for a real handler.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Values of a channel's close-handler slot: closed before a handler was set, and handler already
 * run.
 */
public abstract class ChannelMarkers {
    public static final Symbol HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
    public static final Symbol HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");
}
