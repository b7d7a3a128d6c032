package unnamed;

/**
 * Marks a coroutine that produces into a channel.
 */
public interface ChannelScope {
}
