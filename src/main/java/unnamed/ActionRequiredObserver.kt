package unnamed

import androidx.lifecycle.Observer

/** Kind 0 shows the pending-photos rows; kind 1 closes the sheet once the photos are uploaded or dropped
 * (failed uploads show again in the rows). */
class ActionRequiredObserver(private val fragment: ActionRequiredFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is CollectionState) {
                (fragment.binding.recyclerView.adapter as MultiTypeAdapter3).submitList(value.items)
            }
            else -> when (value) {
                is AllPhotosUploaded, is PendingPhotosDiscarded -> fragment.dismiss()
            }
        }
    }
}
