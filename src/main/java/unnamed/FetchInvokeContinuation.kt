/*
 * Calling a FetchOwner with limit fetches at default priority, moving owner's state to limit and
 * 0.
 */
package unnamed

internal suspend operator fun FetchOwner.invoke(limit: Int) {
    val state = owner
    state.fetchRange(FetchPriority.Default) { state.moveTo(limit, 0) }
}
