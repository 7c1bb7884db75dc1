package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View holder whose root view forwards clicks to the given listener.
 */
public class CountryButtonViewHolder(
    @JvmField public val binding: AccountDao,
    clickListener: View.OnClickListener,
) : ViewHolderBase(binding.primary as ConstraintLayout) {

    /**
     * The listener is set once, at creation, so one listener serves every item this holder is
     * later bound to.
     */
    init {
        (binding.primary as View).setOnClickListener(clickListener)
    }
}
