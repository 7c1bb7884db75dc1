package unnamed

import android.view.View

/**
 * A check box row of a filter list; the click listener goes on the check box view.
 */
class CompoundButtonViewHolder(
    val binding: CheckboxButtonItemBinding,
    clickListener: View.OnClickListener?,
) : ViewHolderBase(binding.root) {
    init {
        binding.checkboxButton.setOnClickListener(clickListener)
    }
}
