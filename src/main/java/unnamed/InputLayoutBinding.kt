package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of an input row layout: the text input layout, which is also its root, and its edit text. */
class InputLayoutBinding(
    private val rootView: TextInputLayout,
    @JvmField val editText: TextInputEditText,
    @JvmField val inputLayout: TextInputLayout,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
