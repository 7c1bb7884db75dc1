/*
 * Holds one row's title and subtitle text views and two margin sizes, all looked up once when the
 * holder is constructed.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ralletix.spareroomuk.R

public class TitleSubtitleViewHolder(view: View) : ViewHolderBase(view) {
    public val itemView: View = view
    public val titleView: TextView = view.findViewById(R.id.txtTitle)
    public val subtitleView: TextView = view.findViewById(R.id.txtSubtitle)
    public val margin: Int = getDimension(R.dimen.margin)
    public val marginSmall: Int = getDimension(R.dimen.margin_small)
}
