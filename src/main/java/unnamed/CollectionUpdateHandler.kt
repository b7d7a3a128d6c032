/*
 * Forwards each collection-updated event to the owner's handleEvent and suspends until that call
 * returns.
 */
package unnamed

import com.welbevel.cangjingge.entity.event.CollectionUpdatedEvent as CollectionEvent

class CollectionUpdateHandler(private val owner: CollectionOwner) {
    suspend fun invokeSuspend(event: CollectionEvent) {
        owner.handleEvent(event)
    }
}
