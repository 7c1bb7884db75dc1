/*
 * Handles clicks on the search status screen by kind. It goes back, saves while showing loading,
 * or toggles the tapped row's status in the view model's store.
 */
package unnamed

import android.view.View

/** Click listener of the search status screen: 0 closes it, 1 saves the status, 2 is a row's checkbox. */
open class StatusAction(private val fragment: ConfirmListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                fragment.setLoading(true)
                fragment.viewModel.store.saveSearchStatus()
            }
            else -> {
                // The clicked view must be a direct child of a RecyclerView, and its adapter
                // position indexes currentList.
                val position = (view.parent as androidx.recyclerview.widget.RecyclerView).getChildAdapterPosition(view)
                val item = fragment.adapter.currentList[position] as SearchStatusCheckBoxItem
                fragment.viewModel.store.toggleSearchStatus((item.itemId as ItemId).name)
            }
        }
    }
}
