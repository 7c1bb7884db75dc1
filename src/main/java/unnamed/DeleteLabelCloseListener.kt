package unnamed

import android.view.View
import com.ralletix.ui.screen.DeleteLabelBottomSheet

/** Closes the delete-label sheet without deleting. */
class DeleteLabelCloseListener(val sheet: DeleteLabelBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.dismiss()
}
