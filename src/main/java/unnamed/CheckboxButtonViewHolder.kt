/*
 * Binds a checkbox-button row, treating the root view as a CheckboxButtonView.
 */
package unnamed

import android.view.View
import com.ralletix.ui.widget.CheckboxButtonView

class CheckboxButtonViewHolder(binding: CheckboxButtonItemBinding, onCheckboxButtonViewClickListener: View.OnClickListener) : ViewHolderBase(binding.root as CheckboxButtonView) {
    init{
        (binding.root as CheckboxButtonView).setOnClickListener(onCheckboxButtonViewClickListener)
    }
    fun getBinding(): CheckboxButtonItemBinding = binding

    private val binding: CheckboxButtonItemBinding = binding
}
