package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/** End icon click of an input row: clears the text of the input layout the icon belongs to. */
class InputLayoutCallbacks : View.OnClickListener {
    override fun onClick(view: View?) {
        var parent = view?.parent
        while (parent != null && parent !is TextInputLayout) {
            parent = parent.parent
        }
        (parent as TextInputLayout?)?.editText?.text?.clear()
    }
}
