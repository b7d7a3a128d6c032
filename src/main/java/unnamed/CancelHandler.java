package unnamed;

import kotlinx.coroutines.internal.Segment;

public final class CancelHandler extends CancelHandlerBase {

    public final Channel channel;
    public final Segment segment;
    public final Node node;
    public final Object state;

    public CancelHandler(Channel channel, Segment segment, Node node, Object obj) {
        this.channel = channel;
        this.segment = segment;
        this.node = node;
        this.state = obj;
    }

    /**
     * Walks back from node through earlier nodes, calling tryRemove with a new handler for each
     * one. Any status other than OK ends the walk. The channel completes only after every earlier
     * node has been passed.
     */
    @Override
    public final void onCancellation(Throwable th) {
        Node findPrev = Channel.findPrev(this.node);
        Channel channel = this.channel;
        Segment segment = this.segment;
        Object obj = this.state;
        if (findPrev != null) {
            do {
                if (channel.tryRemove(findPrev.handler, false, new CancelHandler(channel, segment, findPrev, obj), 1) != Status.OK) {
                    return;
                }
                findPrev = Channel.findPrev(findPrev);
            } while (findPrev != null);
        }
        channel.complete(channel.wrapState(segment, obj));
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
