/*
 * A plain mutable link in which a null next ends the chain.
 */
package unnamed;

/**
 * A node of the post queue kept by a TaggedDispatcher: the event and the next node.
 */
public final class QueuedPost {
    public Object event;
    public QueuedPost next;
}
