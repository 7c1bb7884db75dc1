package unnamed

import android.view.View
import com.ralletix.ui.screen.SingleLabelBottomSheet

/** The name field's end icon clears the name. */
class EndIconClickListener(val sheet: SingleLabelBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.binding.txtInputEditText.setText(null)
}
