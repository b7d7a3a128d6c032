package unnamed;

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
                if (CoroutineLauncher.tryRemove(findPrev.handler, false, new CancelHandler(channel, segment, findPrev, obj), 1) != Status.OK) {
                    return;
                }
                findPrev = Channel.findPrev(findPrev);
            } while (findPrev != null);
        }
        channel.complete(channel.wrapState(segment, obj));
    }
}
