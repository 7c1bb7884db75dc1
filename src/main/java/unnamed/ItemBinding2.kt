/*
 * Holds the views of a user review card: the root layout, the nested avatar binding, the source
 * image and the footer and review texts.
 */
package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralletix.ui.widget.TextView

/** The views of a user review card (R.layout.user_review_card). */
class ItemBinding2(
    private val rootView: ConstraintLayout,
    val circularAvatar: CircularAvatarBinding,
    val imgSource: ImageView,
    val txtFooter: TextView,
    val txtReview: TextView,
) : ViewBinding {
    /**
     * Returns the root as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
