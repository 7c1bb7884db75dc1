package unnamed

import android.text.Editable
import com.ralletix.ui.screen.SingleLabelBottomSheet

/** The name field's watcher: typing clears the field's error. */
fun TextChangeListener(sheet: SingleLabelBottomSheet): TextChangeListener = object : TextChangeListener() {
    override fun afterTextChanged(s: Editable) {
        sheet.binding.txtInputLayout.error = null
    }
}
