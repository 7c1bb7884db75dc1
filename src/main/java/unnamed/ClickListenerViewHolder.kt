/*
 * Holds a list row's binding and click listener, with the binding's root cast to ConstraintLayout.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ClickListenerViewHolder(
    val binding: AccountDao,
    val clickListener: View.OnClickListener,
) : ViewHolderBase(binding.primary as ConstraintLayout)
