/*
 * Builds a list item view by inflating one of five layouts into itself and wrapping the looked-up
 * child views in the object kept in binding. The click-listener constructor produces the button
 * item with a progress indicator. The type constructor picks the secondary-text layout for 2, the
 * section header for 3 and the small header for 4, and gives any other value an advert card
 * skeleton whose placeholder lines get random widths. Each required child is looked up by ID right
 * after inflation, and a missing one stops construction with a NullPointerException naming the
 * resource. bind fills only the small-header variant.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.AdvertCardViewSkeleton
import com.ralletix.ui.widget.CircularProgressBar
import com.ralletix.ui.widget.MaterialButton
import com.ralletix.ui.widget.TextView
import kotlin.random.Random

/**
 * Item view that inflates a button layout, or one of several layouts chosen by a type
 * (an advert card skeleton for any other type).
 */
class AdvertCardSkeleton : ConstraintLayout {

    /**
     * Assigned exactly once on every constructor path, and its concrete class depends on the
     * inflated layout. bind casts it to SmallHeaderBinding, so calling bind on an instance not
     * built with type 4 throws ClassCastException.
     */
    @JvmField
    val binding: BindingHolder

    /**
     * The listener is attached to the inner button only and not to this view, so taps elsewhere on
     * the item do not reach it.
     */
    constructor(context: Context, onClickListener: View.OnClickListener?) : super(context, null, 0) {
        LayoutInflater.from(context).inflate(R.layout.button_item, this)

        // The lookup must follow inflate, which attaches the layout's children under this view. A
        // missing ID yields null and the elvis throws. A view of another class would instead fail
        // the cast with ClassCastException.
        val button = ViewFinder.findChildViewById(this, R.id.button) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        val frameLayout = ViewFinder.findChildViewById(this, R.id.circularProgressBar) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.circularProgressBar))
        val progressIndicator = ViewFinder.findChildViewById(this, R.id.progressBar) as CircularProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressBar))

        binding = ButtonItemBinding(this, button, frameLayout, progressIndicator)

        button.setOnClickListener(onClickListener)

        // The item fills the parent's width and wraps its content's height.
        layoutParams = ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Types 2, 3 and 4 select specific layouts. Every other value, including 0 or a negative
     * number, falls through to the skeleton card.
     */
    constructor(context: Context, skeletonType: Int) : super(context, null, 0) {
        when (skeletonType) {
            2 -> {
                LayoutInflater.from(context).inflate(R.layout.secondary_text, this)

                val imgIcon = ViewFinder.findChildViewById(this, R.id.imgIcon) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imgIcon))
                val root = ViewFinder.findChildViewById(this, R.id.root) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.root))
                val txtTitle = ViewFinder.findChildViewById(this, R.id.txtTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtTitle))

                binding = HeaderCardBinding(this, imgIcon, root, txtTitle)
            }

            3 -> {
                LayoutInflater.from(context).inflate(R.layout.section_header_view, this)

                val container = ViewFinder.findChildViewById(this, R.id.container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.container))
                val txtParagraph = ViewFinder.findChildViewById(this, R.id.txtParagraph) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtParagraph))
                val txtSubHeader = ViewFinder.findChildViewById(this, R.id.txtSubHeader) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtSubHeader))
                val txtSuperHeader = ViewFinder.findChildViewById(this, R.id.txtSuperHeader) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtSuperHeader))

                binding = SectionHeaderBinding(this, container, txtParagraph, txtSubHeader, txtSuperHeader)

                layoutParams = ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            4 -> {
                LayoutInflater.from(context).inflate(R.layout.small_header_item, this)

                val txtDescription = ViewFinder.findChildViewById(this, R.id.txtDescription) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtDescription))
                val txtTitle = ViewFinder.findChildViewById(this, R.id.txtTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.txtTitle))

                binding = SmallHeaderBinding(this, txtDescription, txtTitle)

                layoutParams = ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            else -> {
                LayoutInflater.from(context).inflate(R.layout.advert_card_view_skeleton_item, this)

                val advertCardViewSkeleton = ViewFinder.findChildViewById(this, R.id.cardView) as AdvertCardViewSkeleton?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cardView))

                binding = PaymentsWalletOptions2(this, 7, advertCardViewSkeleton)

                layoutParams = ItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // Give the placeholder lines random widths.
                LayoutConstraints().apply {
                    // copyFrom runs before the width edits and applyTo after them. The three
                    // widths are set on this constraints object and only reach the card when
                    // applyTo runs.
                    copyFrom(advertCardViewSkeleton)

                    // Random.nextDouble(0.36, 0.5) returns a value from 0.36 inclusive up to 0.5
                    // exclusive, for example 0.42. The value is drawn once per instance, so each
                    // skeleton card differs from the others but keeps its widths for its whole
                    // life.
                    setWidthPercent(advertCardViewSkeleton.binding.primaryLine.id, Random.nextDouble(0.36, 0.5).toFloat())

                    // The secondary and tertiary lines each draw their own value from the shared
                    // helper, so the two need not match.
                    setWidthPercent(advertCardViewSkeleton.binding.secondaryLine.id, SkeletonSizes.randomWidthPercent())
                    setWidthPercent(advertCardViewSkeleton.binding.tertiaryLine.id, SkeletonSizes.randomWidthPercent())

                    applyTo(advertCardViewSkeleton)
                }
            }
        }
    }

    fun bind(item: SmallHeaderItem2) {
        val defaultSpacing = ViewUtils2.dimensionPixelSize(this, R.dimen.margin)
        val topMargin = item.paddingLeft ?: defaultSpacing
        val rightMargin = item.paddingRight ?: defaultSpacing
        val bottomMargin = item.paddingTop ?: defaultSpacing
        val startMargin = item.paddingBottom ?: 0

        // setPadding takes left, top, right, bottom, so item.paddingLeft becomes the left padding,
        // item.paddingTop the top, item.paddingRight the right and item.paddingBottom the bottom.
        // Null sides fall back to the margin dimension, except the bottom, which falls back to 0.
        // With a 16px margin and an item whose paddings are all null, the result is 16, 16, 16, 0.
        setPadding(topMargin, bottomMargin, rightMargin, startMargin)

        (binding as SmallHeaderBinding).run {
            (titleView as TextView).text = item.title
            val txtDescription = descriptionView as TextView
            val description = item.description
            // The text is assigned even when blank, so a hidden description still holds the latest
            // value.
            txtDescription.text = description
            // isNullOrBlank treats null, empty and whitespace-only descriptions alike and hides
            // the view for all three.
            if (!description.isNullOrBlank()) {
                ViewUtils2.show(txtDescription)
            } else {
                ViewUtils2.hide(txtDescription)
            }
        }
    }
}
