package unnamed

import android.view.View

/** A row of interest chips; the listener gets the chip taps and reads the interest from its tag. */
class ChipGroupViewHolder(val binding: ChipGroupBinding2, val onClickListener: View.OnClickListener) :
    ViewHolderBase(binding.root)
