package unnamed

import androidx.lifecycle.Observer

/**
 * Observers of MyAdvertsFragment: kind 0 the list state (rows shown, refreshing stopped, a failure
 * shown as a message), kind 1 the list handler's one-off events (a failure shown as a message),
 * kinds 2 and 3 results from other screens, after which the list is loaded again.
 */
class MyAdvertsObserver(private val fragment: MyAdvertsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is MyAdvertsLoaded -> {
                    fragment.hideRefreshing()
                    // The paging tab shows the page rows; the other tab every advert row.
                    fragment.getAdapter().submitList(if (fragment.useCamera) value.pagedRows else value.advertRows)
                }
                is MyAdvertsErrorState -> {
                    fragment.hideRefreshing()
                    fragment.showMessage(value.error.message)
                }
            }
            1 -> if (value is Throwable) fragment.showMessage(value.message)
            else -> if (value != null) fragment.getViewModel().quotaModel.reloadList()
        }
    }
}
