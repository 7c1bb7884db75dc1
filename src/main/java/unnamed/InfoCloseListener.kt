package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/** Closes the info sheet. */
class InfoCloseListener(private val sheet: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
    }
}
