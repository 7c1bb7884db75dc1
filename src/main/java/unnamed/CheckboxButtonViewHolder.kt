package unnamed

import android.view.View
import com.ralletix.ui.widget.CheckboxButtonView

/**
 * Holds the binding and attaches the given click listener to its root CheckboxButtonView once, at
 * construction.
 */
class CheckboxButtonViewHolder(binding: AlertCheckBoxBinding, onCheckboxButtonViewClickListener: View.OnClickListener) : ViewHolderBase(binding.root as CheckboxButtonView) {
    init{
        (binding.root as CheckboxButtonView).setOnClickListener(onCheckboxButtonViewClickListener)
    }
    fun getBinding(): AlertCheckBoxBinding = binding

    private val binding: AlertCheckBoxBinding = binding
}
