/*
 * View holder for the no-suggestions row. The click listener is attached only to its txtTitle
 * view, not to the whole item view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ralletix.spareroomuk.R

class NoSuggestionsViewHolder(view: View, onClickListener: View.OnClickListener) : ViewHolderBase(view) {
    val titleView: TextView

    init {
        val title: View = view.findViewById(R.id.txtTitle)
        // The cast throws ClassCastException if txtTitle is not a TextView.
        titleView = title as TextView
        titleView.setOnClickListener(onClickListener)
    }
}
