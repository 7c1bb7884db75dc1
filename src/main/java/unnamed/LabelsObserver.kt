/*
 * Passes one LiveData into the labels sheet, and the kind fixed at construction picks the
 * handling: label rows go to the adapter, and label change failures go to a snackbar.
 */
package unnamed

import androidx.lifecycle.Observer
import com.ralletix.model.business.ConversationLabelsResponse
import com.ralletix.ui.screen.LabelsBottomSheet

/** Kind 0 receives the label rows of the sheet, kind 1 the outcome of label changes. */
class LabelsObserver(val kind: Int, val sheet: LabelsBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A value that is not a list clears the rows, and the update is dropped while the
            // adapter is null.
            0 -> sheet.labelsAdapter?.labels = (value as? List<*>).orEmpty()
            else -> when (value) {
                is ConversationLabelsResponse.Attach.Failure -> sheet.showSnackbar(value.message)
                is ConversationLabelsResponse.Detach.Failure -> sheet.showSnackbar(value.message)
                is ConversationLabelsResponse.Delete.Failure -> sheet.showSnackbar(value.message)
                else -> Unit
            }
        }
    }
}
