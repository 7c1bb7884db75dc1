package unnamed

import android.view.View
import com.ralletix.ui.screen.LabelsBottomSheet
import com.ralletix.ui.screen.SingleLabelBottomSheet

/** Opens the single-label sheet to create a label; its result comes back to the labels sheet. */
class NewLabelClickListener(val sheet: LabelsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        SingleLabelBottomSheet().setArgs(SingleLabelBottomSheetArgs(null), null)
            .show(sheet.parentFragmentManager, "SingleLabelBottomSheet")
    }
}
