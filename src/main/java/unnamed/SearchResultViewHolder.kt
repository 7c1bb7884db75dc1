package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralletix.spareroomuk.R

/** A saved search row; the row and its options button share the listener. */
class SearchResultViewHolder(val rootView: View, val onClickListener: View.OnClickListener) : ViewHolderBase(rootView) {
    val iconView: ImageView = rootView.findViewById(R.id.searchItemIcon)
    val titleView: TextView = rootView.findViewById(R.id.searchItemTitle)
    val subtitleView: TextView = rootView.findViewById(R.id.searchItemSubtitle)
    val indicator: View = rootView.findViewById(R.id.searchItemIndicator)
    val optionsButton: View = rootView.findViewById(R.id.searchItemOptions)
}
