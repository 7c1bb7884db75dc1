package unnamed

import kotlin.coroutines.Continuation

/**
 * Flips the selection of a default interest chip, found by its place in the available interests.
 */
class InterestItemUpdateBlock(
    private val chip: InterestChip,
    private val handler: InterestsHandler,
    private val location: Int,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val items = handler.availableInterests
        // A chip whose place is outside the list leaves it unchanged.
        val item = items.getOrNull(location) ?: return Unit
        items[location] = DraftInterestData.withSelection(item, !chip.selected)
        return Unit
    }
}
