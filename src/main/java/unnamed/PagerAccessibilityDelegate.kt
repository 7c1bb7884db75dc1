/*
 * Watches a RecyclerView adapter's data and asks the owning ConfigReader to update its page
 * actions on every change; each range callback (changes with or without payload, inserts,
 * removals, moves) is routed to onChanged, so all changes lead to the same single refresh.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Refreshes the pager's page actions whenever its adapter's data changes. */
class PagerAccessibilityDelegate(val kind: Int, val owner: ConfigReader) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        owner.updatePageActions()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
}
