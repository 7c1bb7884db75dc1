package unnamed

import android.view.View
import com.ralletix.ui.screen.DeleteLabelBottomSheet
import com.ralletix.ui.screen.ManageLabelsFragment

/** A label row of the manage-labels list: opens the confirmation to delete that label. */
class BottomSheetListener(val fragment: ManageLabelsFragment) : PricingSpaceItemViewHolder {
    override fun onClick(view: View) {
        val item = labelRowItem(view) as? ActionItemA ?: return
        val labelId = item.labelId ?: return
        DeleteLabelBottomSheet().setArgs(DeleteLabelBottomSheetArgs(labelId), null)
            .show(fragment.parentFragmentManager, "DeleteLabelBottomSheet")
    }
}
