/*
 * Scrolls the holder's list state at default priority with a ScrollToItemTask built from pageId
 * and 0.
 */
package unnamed

class CoroutineFetcher(
    private val holder: UiConfig,
    private val pageId: Int,
) {
    suspend operator fun invoke() {
        val listState = holder.listState
        listState.scroll(ScrollPriority.Default, ScrollToItemTask(listState, pageId, 0, null))
    }
}
