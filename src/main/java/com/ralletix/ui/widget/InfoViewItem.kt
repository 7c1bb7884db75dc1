/*
 * Lays out one info card with an icon, a title, a message and up to two action buttons. The
 * constructor inflates the binding into this view, sets full-width, wrap-content layout params and
 * adds vertical padding. bind then fills the views from an InfoItem and hides any button whose
 * action text is null. It also re-pins the content with a ConstraintSet and picks the card's
 * height from the item's center flag.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.InfoViewItemBinding
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import unnamed.InfoItem
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.dimen
import unnamed.hide
import unnamed.show

class InfoViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding: InfoViewItemBinding

    init {
        val itemBinding = InfoViewItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding = itemBinding

        layoutParams = ConstraintLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // One min_button_height value pads both the top and the bottom.
        val buttonHeightMinimum = dimen(R.dimen.min_button_height)
        setPadding(0, buttonHeightMinimum, 0, buttonHeightMinimum)
    }

    fun bind(
        infoItem: InfoItem,
        primaryActionListener: OnClickListener?,
        secondaryActionListener: OnClickListener?
    ) {
        binding.apply {
            imgIcon.setImageResource(infoItem.icon)
            txtTitle.text = infoItem.title
            txtMessage.text = infoItem.message

            btnPrimary.text = infoItem.primaryAction
            // Listeners are set even on buttons that end up hidden; passing null replaces any
            // listener from an earlier bind.
            btnPrimary.setOnClickListener(primaryActionListener)
            if (infoItem.primaryAction != null) btnPrimary.show() else btnPrimary.hide()

            btnSecondary.text = infoItem.secondaryAction
            btnSecondary.setOnClickListener(secondaryActionListener)
            if (infoItem.secondaryAction != null) btnSecondary.show() else btnSecondary.hide()

            // The flow gets top padding only when at least one button is shown; with both actions
            // null it is 0.
            val showActions = infoItem.primaryAction != null || infoItem.secondaryAction != null
            val paddingTop = if (showActions) dimen(R.dimen.margin_bigger) else 0
            infoViewFlow.setPadding(
                infoViewFlow.paddingLeft,
                paddingTop,
                infoViewFlow.paddingRight,
                infoViewFlow.paddingBottom
            )

            // Pin the content to this view's edges and cap its width
            ConstraintSet().apply {
                clone(this@InfoViewItem)
                val id = root.id
                connect(id, 6, 0, 6)
                connect(id, 7, 0, 7)
                connect(id, 3, 0, 3)
                connect(id, 4, 0, 4)
                // A width and height of 0 make the content match its constraints, so widthMax caps
                // the width at max_width while the height follows the pinned top and bottom.
                getConstraint(id).layout.apply {
                    mWidth = 0
                    widthMax = dimen(R.dimen.max_width)
                    mHeight = 0
                    widthDefault = 1
                }
                // Cloning first and applying last leaves the constraints of the other children
                // unchanged.
                applyTo(this@InfoViewItem)
            }
            // A center item fills the parent's height and any other item wraps its content.
            // Assigning layoutParams again requests a new layout so the new height takes effect.
            layoutParams.height =
                if (infoItem.center) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            this@InfoViewItem.layoutParams = layoutParams
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
