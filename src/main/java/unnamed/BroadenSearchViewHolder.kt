/*
 * Holds the views of one broaden-search row in a RecyclerView. It looks up the image, title and
 * subtitle once at construction, so binding code can set them without calling findViewById again.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R
import androidx.recyclerview.widget.RecyclerView

/**
 * owner may be null.
 */
class BroadenSearchViewHolder(val owner: MultiTypeAdapter?, view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    val rootView: View = view

    val imageView: ImageView = view.findViewById(R.id.imgBroadenSearch)
    val titleView: TextView = view.findViewById(R.id.txtBroadenSearchTitle)
    val subtitleView: TextView = view.findViewById(R.id.txtBroadenSearchSubtitle)
}
