package unnamed

import android.view.View

/** A row of two input buttons; taps on either button go to [onClickListener]. */
class TwoInputButtonsViewHolder(
    val binding: TwoInputButtonsBinding,
    onClickListener: View.OnClickListener,
) : ViewHolderBase(binding.root) {
    init {
        binding.inputButtonOne.button.setOnClickListener(onClickListener)
        binding.inputButtonTwo.button.setOnClickListener(onClickListener)
    }
}
