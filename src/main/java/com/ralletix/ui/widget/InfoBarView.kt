/*
 * Lays out up to three label and value columns. The constructor fills all six texts, the middle
 * column's gravity and the value text size from the InfoBarView styleable. bindInfoBarItem later
 * replaces those texts with item data and shows or hides each column. It also rewrites the left
 * column's width constraint through a ConstraintSet that is kept and reused across calls.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.InfoBarItem
import unnamed.InfoBarViewBinding
import unnamed.StyleableAttrs
import unnamed.ViewUtils3
import unnamed.getDimensionPixelSize
import unnamed.getTypedString

class InfoBarView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: InfoBarViewBinding
    /**
     * The set is reloaded with clone on each bind, so constraints from an earlier bind do not
     * carry over.
     */
    private val constraintSet = ConstraintSet()

    init {
        LayoutInflater.from(context).inflate(R.layout.info_bar_view, this)
        binding = InfoBarViewBinding.bind(this)

        with(context.obtainStyledAttributes(attrs, StyleableAttrs.InfoBarView)) {

            //region Set text
            binding.txtLeftLabel.text =
                getTypedString(0)
            binding.txtLeft.text =
                getTypedString(1)

            binding.txtMiddleLabel.text =
                getTypedString(3)
            binding.txtMiddle.text =
                getTypedString(4)

            binding.txtRightLabel.text =
                getTypedString(5)
            binding.txtRight.text =
                getTypedString(6)
            //endregion

            //region Right Middle Gravity
            val gravity = getInt(2, 0).let {
                // An attribute value of -1 selects START and 1 selects END. Any other value,
                // including the default 0, centres both middle texts.
                when (it) {
                    -1 -> Gravity.START
                    1 -> Gravity.END
                    else -> Gravity.CENTER
                }
            }
            binding.txtMiddle.gravity = gravity
            binding.txtMiddleLabel.gravity = gravity
            //endregion

            //region Text Size
            val defaultSize = this@InfoBarView.getDimensionPixelSize(R.dimen.text_size)
            // Only the three value views get this size, and the labels keep their layout size. A
            // missing attribute falls back to the text_size dimension in pixels.
            val groupTextSize = getDimensionPixelOffset(7, defaultSize).toFloat()
            binding.txtLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, groupTextSize)
            binding.txtMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, groupTextSize)
            binding.txtRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, groupTextSize)
            //endregion

            recycle()
        }
    }

    fun bindInfoBarItem(infoBarViewItem: InfoBarItem) {
        val hasValue = infoBarViewItem.showLeft
        ViewUtils3.setVisibleOrGone(hasValue, binding.txtLeftLabel, binding.txtLeft)
        binding.txtLeftLabel.text = infoBarViewItem.leftLabel
        binding.txtLeft.text = infoBarViewItem.leftValue
        // The middle column is always hidden and emptied on bind, whatever text the XML attributes
        // gave it.
        val hasMiddleValue = false
        ViewUtils3.setVisibleOrGone(hasMiddleValue, binding.txtMiddleLabel, binding.txtMiddle)
        binding.txtMiddle.text = ""
        binding.txtMiddleLabel.text = ""
        ViewUtils3.setVisibleOrGone(infoBarViewItem.showRight, binding.txtRightLabel, binding.txtRight)
        binding.txtRightLabel.text = infoBarViewItem.rightLabel
        binding.txtRight.text = infoBarViewItem.rightValue

        // Cloning copies this layout's current constraints, so applying the set afterwards changes
        // only the left column's width.
        constraintSet.clone(this)
        // With fitLeft, the left column wraps its content and constrainedWidth keeps it inside its
        // constraints. Otherwise MATCH_CONSTRAINT stretches it across all the space its
        // constraints allow.
        if (infoBarViewItem.fitLeft) {
            constraintSet.constrainedWidth(binding.left.id, true)
            constraintSet.constrainWidth(binding.left.id, ConstraintSet.WRAP_CONTENT)
        } else {
            constraintSet.constrainedWidth(binding.left.id, false)
            constraintSet.constrainWidth(binding.left.id, ConstraintSet.MATCH_CONSTRAINT)
        }
        constraintSet.applyTo(this)
    }
}
