/*
 * Dismisses the labels sheet when the view it listens to is clicked.
 */
package unnamed

import android.view.View
import com.ralletix.ui.screen.LabelsBottomSheet

/** Closes the labels sheet. */
class LabelsCloseListener(val sheet: LabelsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.dismiss()
}
