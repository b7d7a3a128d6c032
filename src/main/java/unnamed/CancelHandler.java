package unnamed;

import kotlinx.coroutines.internal.Segment;

public final class CancelHandler extends CancelHandlerBase {

    public final Channel channel;
    public final Segment segment;
    public final Node node;
    public final Object state;

    public CancelHandler(Channel channel, Segment segment, Node node, Object state) {
        this.channel = channel;
        this.segment = segment;
        this.node = node;
        this.state = state;
    }

    /**
     * Walks back from node through earlier nodes, calling tryRemove with a new handler for each
     * one. Any status other than OK ends the walk. The channel completes only after every earlier
     * node has been passed.
     */
    @Override
    public final void onCancellation(Throwable cause) {
        Node prev = Channel.findPrev(this.node);
        Channel channel = this.channel;
        Segment segment = this.segment;
        Object state = this.state;
        if (prev != null) {
            do {
                if (channel.tryRemove(prev.handler, false, new CancelHandler(channel, segment, prev, state), 1) != Status.OK) {
                    return;
                }
                prev = Channel.findPrev(prev);
            } while (prev != null);
        }
        channel.complete(channel.wrapState(segment, state));
    }

    /**
     * The channel whose queued nodes are removed one by one; complete finishes it with the state
     * wrapState builds from the segment.
     */
    public abstract static class Channel {
        public static Node findPrev(Node node) {
            return node.prev;
        }

        public abstract Status tryRemove(Object handler, boolean force, CancelHandler next, int mode);

        public abstract Object wrapState(Segment segment, Object state);

        public abstract void complete(Object state);
    }

    /**
     * A queued node: its handler and the node queued before it (null for the first).
     */
    public static class Node {
        public Object handler;
        public Node prev;
    }

    public enum Status {
        OK,
        FAILED
    }
}
