package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ralletix.ui.screen.LabelsBottomSheet
import com.ralletix.viewmodel.LabelsViewModel

/** A label made in the single-label sheet goes on the conversation of the labels sheet. */
class SingleLabelResultListener(val sheet: LabelsBottomSheet) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val label = (result.getSerializable("SingleLabelBottomSheetResponseKey") as? LabelResult.NewLabel)?.newLabel ?: return
        val threadId = LabelsBottomSheetArgs.fromBundle(sheet.requireArguments()).threadId
        val viewModel = ViewModelProvider(sheet)[LabelsViewModel::class.java]
        viewModel.attachLabel(label.id, threadId)
    }
}
