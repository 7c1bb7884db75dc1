package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralletix.ui.screen.LabelsBottomSheet
import com.ralletix.viewmodel.LabelsViewModel

/** A label row of the labels sheet: a ticked label comes off the conversation, another goes on it. */
class LabelSelectionListener(val sheet: LabelsBottomSheet) : PricingSpaceItemViewHolder {
    override fun onClick(view: View) {
        val item = labelRowItem(view) as? ActionItemA ?: return
        val labelId = item.labelId ?: return
        if (item.checked) {
            sheet.removeLabel(labelId)
        } else {
            val threadId = LabelsBottomSheetArgs.fromBundle(sheet.requireArguments()).threadId
            // The sheet's own view model, the one it observes.
            ViewModelProvider(sheet)[LabelsViewModel::class.java].attachLabel(labelId, threadId)
        }
    }
}
