package unnamed

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ralletix.model.business.ConversationLabelsResponse
import com.ralletix.spareroomuk.R

/**
 * Kind 0 receives the label rows of the sheet, kind 1 the sheet's events (open manage labels,
 * failures), kind 2 the app's shared results (a label made in the single-label sheet goes on the
 * conversation).
 */
class LabelsSheetObserver(val fragment: LabelsBottomSheetFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.adapter?.labels = (value as? List<*>).orEmpty()
            1 -> when (value) {
                is LabelsEvent -> fragment.findNavController().navigate(R.id.manageLabelsFragment)
                is ConversationLabelsResponse.Attach.Failure -> fragment.showMessage(value.message)
                is ConversationLabelsResponse.Detach.Failure -> fragment.showMessage(value.message)
                is ConversationLabelsResponse.Delete.Failure -> fragment.showMessage(value.message)
                else -> Unit
            }
            else -> {
                val label = (value as? LabelResult.NewLabel)?.newLabel ?: return
                val store = fragment.labelsViewModel.store
                store.launchBlock(LabelToggleBlock(store, label.id, null, 0))
            }
        }
    }
}
