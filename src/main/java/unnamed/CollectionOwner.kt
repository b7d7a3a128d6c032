/*
 * Single-method interface through which a screen receives CollectionUpdatedEvent instances.
 */
package unnamed

import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent

/**
 * A screen that reacts to article collection changes (CollectionUpdateHandler forwards them here).
 */
interface CollectionOwner {
    fun handleEvent(event: CollectionUpdatedEvent)
}
