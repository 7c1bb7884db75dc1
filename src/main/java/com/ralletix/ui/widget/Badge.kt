package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R

import unnamed.BackgroundDrawableFactory
import com.ralletix.model.business.BadgeItem
import unnamed.BadgeBinding
import unnamed.CornerShape
import unnamed.ViewUtils2
import unnamed.gradientDrawable

class Badge(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    val binding: BadgeBinding

    init {
        binding = BadgeBinding.inflate(LayoutInflater.from(context), this)

        // Only the top and bottom padding become margin_very_small; the left and right padding
        // keep their current values.
        val verticalPadding = ViewUtils2.dimenPx(this, R.dimen.margin_very_small)
        setPadding(
            paddingLeft,
            verticalPadding,
            paddingRight,
            verticalPadding
        )
    }

    /**
     * Unlike bindBadge, this tints only the text and leaves the icon tint unchanged.
     */
    fun setTint(color: Int) = binding.txtBadgeTitle.setTextColor(color)

    fun bindBadge(badge: BadgeItem) {
        with(binding.txtBadgeTitle) {
            this.text = badge.text
            // A null textColor throws here, so every bound BadgeItem needs one. The same color
            // also tints the left icon.
            this.setTextColor(ViewUtils2.colorStateList(this@Badge, badge.textColor!!))
        }

        val leftIcon = badge.leftIcon
        // A null icon sets resource 0, which clears any icon from an earlier bind before the view
        // is hidden.
        val imageResource = leftIcon ?: 0
        with(binding.imgBadgeLeftIcon) {
            this.setImageResource(imageResource)
            this.visibility = if (leftIcon == null) GONE else VISIBLE
            this.imageTintList = ViewUtils2.colorStateList(this@Badge, badge.textColor!!)
        }

        // Without a radius on the item, all four corners default to R.dimen.corner_radius.
        val cornerRadius = badge.cornerRadius ?:
        with(ViewUtils2.dimenPx(this, R.dimen.corner_radius)) {
            CornerShape(
                this.toFloat(),
                this.toFloat(),
                this.toFloat(),
                this.toFloat()
            )
        }

        // Passing the same color twice gives a flat fill through the gradient factory, and the
        // null stroke means the badge has no border.
        val colors = listOf(badge.background, badge.background)
        background = gradientDrawable(
            BackgroundDrawableFactory(null, colors, cornerRadius)
        )
    }
}
