/*
 * A review card view that inflates its layout into itself and builds a binding from the avatar,
 * source image, footer and review text views. Each child is looked up by id, and construction
 * throws NullPointerException naming the id of any absent view, so the layout must contain all
 * four.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import androidx.viewbinding.ViewBindings as BindingUtils
import com.ralletix.ui.widget.TextView

class UserReviewCard(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: ItemBinding2

    init {
        // Inflating with this as the root attaches the layout's views as children, which the
        // lookups below search.
        LayoutInflater.from(context).inflate(R.layout.user_review_card, this)
        val avatarView = BindingUtils.findChildViewById<View>(this, R.id.circularAvatar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.circularAvatar))
        // The avatar view is wrapped in its own nested binding rather than stored as a plain view.
        val circularAvatar = CircularAvatarBinding.bind(avatarView)

        val imgSource = BindingUtils.findChildViewById<ImageView>(this, R.id.imgSource)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imgSource))
        val txtFooter = BindingUtils.findChildViewById<TextView>(this, R.id.txtFooter)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtFooter))
        val txtReview = BindingUtils.findChildViewById<TextView>(this, R.id.txtReview)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtReview))

        // Fields are passed in the order root, avatar, source image, footer, review text.
        binding = ItemBinding2(
            this,
            circularAvatar,
            imgSource,
            txtFooter,
            txtReview
        )
    }
}
