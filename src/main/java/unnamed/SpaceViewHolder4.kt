package unnamed

import android.view.View
import android.widget.LinearLayout
import com.ralletix.spareroomuk.R

/** Filter list spacer: its space takes the base or the expanded height; middle and hidden views show when expanded. */
class SpaceViewHolder4(view: View) : ViewHolderBase(view) {
    val spaceView: View = view.findViewById(R.id.spaceView)
    val middleView: View = view.findViewById(R.id.middleView)
    val hiddenView: View = view.findViewById(R.id.hiddenView)
    val baseParams = spaceView.layoutParams as LinearLayout.LayoutParams
    val expandedParams = LinearLayout.LayoutParams(baseParams).apply {
        height = view.resources.getDimensionPixelSize(R.dimen.margin_large)
    }
}
