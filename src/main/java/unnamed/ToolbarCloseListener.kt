package unnamed

import android.view.View
import com.ralletix.ui.screen.SingleLabelBottomSheet

/** Closes the single-label sheet without saving. */
class ToolbarCloseListener(val sheet: SingleLabelBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.dismiss()
}
