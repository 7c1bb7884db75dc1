package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.ui.widget.TextView

class BindingViewHolder(val binding: ConfigReader, onClickListener: View.OnClickListener) : ViewHolderBase((binding.rootView as ConstraintLayout?)) {
    /**
     * Clicks are handled only on the action text, not on the whole row.
     */
    init {
        (binding.actionText as TextView).setOnClickListener(onClickListener)
    }
}
