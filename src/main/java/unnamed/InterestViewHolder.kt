/*
 * Holds one suggestion row's text view and sends clicks anywhere on the row to the given listener.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ralletix.spareroomuk.R

class InterestViewHolder(view: View, onClickListener: View.OnClickListener) : ViewHolderBase(view) {
    val suggestionView: TextView = view.findViewById(R.id.txtSuggestion)

    init {
        view.setOnClickListener(onClickListener)
    }
}
