package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.ralletix.ui.screen.PendingPhotosBottomSheet

/** The pending photos rows are the merged adapter's pending-photos list (8): header, retry and discard buttons. */
typealias PendingPhotosAdapter = MultiTypeAdapter3

fun PendingPhotosAdapter(context: Context, listener: PendingPhotosItemListener): MultiTypeAdapter3 =
    MultiTypeAdapter3(MultiTypeAdapter3.pendingPhotoItemType, 8).also { it.setup(context, listener) }

/** A row click retries the failed uploads or drops them, by the row's action. */
class PendingPhotosItemListener(private val sheet: PendingPhotosBottomSheet) : View.OnClickListener {
    override fun onClick(view: View) {
        when ((ListAdapter.findItemForView(view) as FilterItem?)?.id) {
            is RetryAction -> sheet.viewModel.retry()
            is DiscardAction -> sheet.viewModel.discard()
        }
    }
}

/** Shows the handler's rows. */
class PendingPhotosObserver(private val sheet: PendingPhotosBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is CollectionState) sheet.adapter.submitList(value.items)
    }
}

/** Closes the sheet once the photos are uploaded or dropped. */
class PendingPhotosErrorObserver(private val sheet: PendingPhotosBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is AllPhotosUploaded, is PendingPhotosDiscarded -> sheet.dismiss()
        }
    }
}
