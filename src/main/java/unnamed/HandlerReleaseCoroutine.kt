/*
 * Detaches the source and target of each of the owner's six optional handlers from owner.storage.
 * Any handler that is null is skipped. For each handler, its source is removed before its target.
 */
package unnamed

class HandlerReleaseCoroutine(private val owner: BasicOfferedAdvertHandler) {
    /**
     * Can run while some handlers were never created, because each removal pair sits inside a null
     * check.
     */
    fun releaseSources() {
        // let reads the handler property once, so both removals use the same handler instance.
        owner.addressHandler?.let { addressHandler ->
            owner.storage.removeSource(addressHandler.source)
            owner.storage.removeSource(addressHandler.target)
        }

        owner.advertiserTypeHandler?.let { advertiserTypeHandler ->
            owner.storage.removeSource(advertiserTypeHandler.source)
            owner.storage.removeSource(advertiserTypeHandler.target)
        }

        owner.roomsHandler?.let { roomsHandler ->
            owner.storage.removeSource(roomsHandler.source)
            owner.storage.removeSource(roomsHandler.target)
        }

        owner.existingFlatmatesHandler?.let { existingFlatmatesHandler ->
            owner.storage.removeSource(existingFlatmatesHandler.source)
            owner.storage.removeSource(existingFlatmatesHandler.target)
        }

        owner.summaryHandler?.let { summaryHandler ->
            owner.storage.removeSource(summaryHandler.source)
            owner.storage.removeSource(summaryHandler.target)
        }

        owner.photosHandler?.let { photosHandler ->
            owner.storage.removeSource(photosHandler.source)
            owner.storage.removeSource(photosHandler.target)
        }
    }
}
