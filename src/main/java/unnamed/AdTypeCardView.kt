/*
 * A Material card that builds its own vertical layout in code, stacking a "free to post" label, a
 * description and a button text in that order. The views are created once. Callers then change
 * only the description and button text, and toggle the label's visibility.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.ralletix.spareroomuk.R

/** A card offering one kind of advert to post: its description, a "free" label and its button text. */
class AdTypeCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val descriptionView = TextView(context)
    private val freeLabel = TextView(context).apply { setText(R.string.free_to_post_ad) }
    private val buttonView = TextView(context)

    init {
        // The card holds this one LinearLayout, and the order of the addView calls sets the
        // on-screen order.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(freeLabel)
            addView(descriptionView)
            addView(buttonView)
        })
    }

    var description: CharSequence?
        get() = descriptionView.text
        set(value) {
            descriptionView.text = value
        }

    fun setFreeLabelVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the description moves up into the label's space.
        freeLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setButtonText(text: CharSequence) {
        buttonView.text = text
    }
}
