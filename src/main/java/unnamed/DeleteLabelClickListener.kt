package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.ralletix.ui.screen.DeleteLabelBottomSheet
import com.ralletix.viewmodel.LabelsViewModel

/** Deletes the sheet's label, tells the caller under "DeleteLabelBottomSheetRequestKey" and closes. */
class DeleteLabelClickListener(val sheet: DeleteLabelBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val labelId = DeleteLabelBottomSheetArgs.fromBundle(sheet.requireArguments()).labelId
        // Activity-scoped, so the deletion outlives this sheet.
        ViewModelProvider(sheet.requireActivity())[LabelsViewModel::class.java].deleteLabel(labelId)
        sheet.setFragmentResult("DeleteLabelBottomSheetRequestKey", bundleOf("DeleteLabelBottomSheetResponseKey" to labelId))
        sheet.dismiss()
    }
}
