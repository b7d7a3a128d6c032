/*
 * Flow operator that adds no transformation of its own. It lets kotlinx's channel-flow machinery
 * apply a new context, capacity or overflow policy to an upstream flow, whose items are emitted
 * unchanged. When operators are fused, create rebuilds the same operator with the new settings,
 * and flowCollect forwards collection.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class CollectingFlowOperator extends ChannelFlowOperator {
    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Fusion keeps the same upstream and replaces only the three settings.
        return new CollectingFlowOperator((Flow) this.flow, coroutineContext, capacity, bufferOverflow);
    }

    public CollectingFlowOperator(Flow flow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(flow, coroutineContext, capacity, bufferOverflow);
    }

    // Collects the upstream flow straight into the collector.
    @Override
    protected final Object flowCollect(FlowCollector collector, Continuation continuation) {
        return this.flow.collect(collector, continuation);
    }
}
