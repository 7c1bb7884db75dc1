package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ralletix.ui.widget.MinMaxView

/**
 * Watches one input of a [MinMaxView]; [isMin] is 1 for the min input and 0 for the max input.
 */
class MinMaxTextWatcher(val view: MinMaxView, val isMin: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.updateHighlight()
        val binding = view.binding
        view.callback?.onValuesChanged(
            Pair(binding.txtMinInput.text?.toString()?.toIntOrNull(), binding.txtMaxInput.text?.toString()?.toIntOrNull())
        )
    }
}
