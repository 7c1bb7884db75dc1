package unnamed

import android.view.View
import com.ralletix.ui.widget.SummaryView

/**
 * A summary row of a filter list that opens the filter's own screen when clicked.
 */
class SummaryViewHolder(view: View, clickListener: View.OnClickListener?) : ViewHolderBase(view) {
    val view: SummaryView = view as SummaryView

    init {
        view.setOnClickListener(clickListener)
    }
}
