/*
 * Holds an advert card view with the click listener, image loader and animation passed in,
 * exposing the view cast to AdvertCardView.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import com.ralletix.ui.widget.AdvertCardView

class AdvertCardViewHolder2(view:View, val onClickListener:View.OnClickListener, val imageLoader:DrawableImageLoader, val animation:Animation):ViewHolderBase(view) {
    /**
     * The cast throws ClassCastException if the view is not an AdvertCardView.
     */
    val cardView=view as AdvertCardView
    companion object{
        const val VIEW_TYPE:Int=0
    }
}
