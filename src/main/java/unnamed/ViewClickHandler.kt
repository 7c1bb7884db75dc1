package unnamed

import android.view.View

class ViewClickHandler(val host: ReorderFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 only closes the host; every other mode reads the clicked view's tag and
            // navigates to its path.
            0 -> host.dismiss()
            else -> {
                // fails fast when the adapter has not been set up yet
                host.adapter
                (AdapterItems.itemFor(view!!) as? ItemTag)?.let {
                    (host.reorderViewModel as FileViewModel).navigateTo(it.path)
                }
            }
        }
    }
}
