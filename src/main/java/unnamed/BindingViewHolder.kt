/*
 * Holds an UpgradeStatusBinding with a ConstraintLayout root and attaches the given listener to
 * its retry button once, at construction.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.ui.widget.TextView

class BindingViewHolder(val binding: UpgradeStatusBinding, onClickListener: View.OnClickListener) : ViewHolderBase((binding.root as ConstraintLayout)) {
    init {
        (binding.btnRetry as TextView).setOnClickListener(onClickListener)
    }
}
