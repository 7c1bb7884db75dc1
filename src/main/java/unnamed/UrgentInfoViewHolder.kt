/*
 * Attaches the given click listener to the row's root view once, at construction.
 */
package unnamed

import android.view.View

class UrgentInfoViewHolder(
    val binding: UrgentInfoViewBinding,
    clickListener: View.OnClickListener,
) : ViewHolderBase(binding.root) {

    init {
        binding.root.setOnClickListener(clickListener)
    }

}
