package unnamed;

public final class DerivedCoder extends ChannelFlowOperator {
    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new DerivedCoder((Flow) this.flow, coroutineContext, i, bufferOverflow);
    }

    public DerivedCoder(Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(flow, coroutineContext, i, bufferOverflow);
    }
}
