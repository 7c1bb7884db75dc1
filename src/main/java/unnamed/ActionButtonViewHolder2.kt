/*
 * Holds an item view whose primary and secondary buttons both report clicks to one shared
 * listener.
 */
package unnamed

import android.view.View

class ActionButtonViewHolder2(
    val binding: AccountDao,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.rootLayout) {

    init {
        binding.primaryButton.setOnClickListener(onClickListener)
        binding.secondaryButton.setOnClickListener(onClickListener)
    }
}
