/*
 * View holder for a search location row that looks up its title and progress bar views once and
 * resolves title and subtitle colours from resources at construction.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.ralletix.spareroomuk.R

class SearchLocationClickViewHolder(
    val view: View, val onClickListener: View.OnClickListener
) : ViewHolderBase(view) {
    val titleView: TextView
    val progressBar: View
    val titleColor: Int
    val subtitleColor: Int

    init {
        progressBar = view.findViewById<View>(R.id.searchItemLocationProgressBar)
        titleView = view.findViewById<View>(R.id.searchItemLocationTitle) as TextView
        val context = view.context
        titleColor = ViewUtils2.resolveColor(context, R.color.mineshaft_to_alice_blue)
        subtitleColor = ViewUtils2.resolveColor(context, R.color.dust_grey_to_tower_grey)
    }

}
