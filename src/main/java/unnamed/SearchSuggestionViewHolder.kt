package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralletix.spareroomuk.R

/**
 * Keeps a suggestion row's view and click listener, and looks up its icon, title and subtitle
 * views once when the holder is created.
 */
class SearchSuggestionViewHolder(
    val view: View,
    val onClickListener: View.OnClickListener
) : ViewHolderBase(view) {
    val iconView: ImageView = view.findViewById(R.id.searchSuggestionItemIcon)
    val titleView: TextView = view.findViewById(R.id.searchSuggestionItemTitle)
    val subtitleView: TextView = view.findViewById(R.id.searchSuggestionItemSubtitle)
}
