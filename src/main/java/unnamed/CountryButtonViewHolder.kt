package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View holder whose root view forwards clicks to the given listener.
 */
public class CountryButtonViewHolder(
    @JvmField public val binding: CountryActionButtonBinding,
    clickListener: View.OnClickListener,
) : ViewHolderBase(binding.root) {

    /**
     * The listener is set once, at creation, so one listener serves every item this holder is
     * later bound to.
     */
    init {
        binding.root.setOnClickListener(clickListener)
    }
}
