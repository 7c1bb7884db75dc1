package unnamed

import android.app.Dialog
import android.os.Bundle
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * Asks before a message typed on the advert details screen is thrown away; discarding clears the
 * message bar of the advert details screen that shows this dialog.
 */
class DiscardNewMessageDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(baseActivity).apply {
            setTitle(R.string.discard_changes)
            setMessage(R.string.discard_changes_confirmation)
            setPositiveButton(R.string.discard_changes) { _, _ ->
                (parentFragment as? AdvertDetailsFragment)?.clearMessageInput()
            }
            setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
        }.create()
    }
}
