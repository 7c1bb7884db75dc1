package unnamed

import android.view.View
import com.ralletix.ui.widget.MinMaxView

/**
 * A row of a filter list with a minimum and a maximum input.
 */
class MinMaxViewHolder(view: View) : ViewHolderBase(view) {
    val view: MinMaxView = view as MinMaxView
}
