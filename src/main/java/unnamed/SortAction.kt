/*
 * Callback that passes a sort order to an analytics listener: kind 0 calls onSortSelected, and any
 * other kind calls onSortChanged.
 */
package unnamed

class SortAction (private val sortedBy: SortOrder, val kind: Int) : Function1<AnalyticsListener, Unit>
{
    override operator fun invoke (listener: AnalyticsListener)
    {
        when (kind)
        {
            0 -> listener.onSortSelected(sortedBy)
            else -> listener.onSortChanged(sortedBy)
        }
    }
}
