/*
 * Renders one selectable row from a RadioButtonConfig: a title, an optional subtitle, a left icon,
 * a selection indicator, and either a radio button or a right icon. bind sets every child on each
 * call, hiding the ones the config leaves out, so a view can be rebound with a different config.
 * isChecked reads and writes the radio button directly and still applies when the right icon hides
 * that button.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.RadioButtonViewBinding
import unnamed.RadioButtonConfig
import unnamed.ViewUtils3 as VisibilityUtils
import unnamed.color
import unnamed.colorStateList
import unnamed.hide
import unnamed.hide as invisible
import unnamed.show

class RadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: RadioButtonViewBinding

    init {
        inflate(context, R.layout.radio_button_view, this)
        binding = RadioButtonViewBinding.bind(this)
    }

    var isChecked: Boolean
        get() = binding.radioBtn.isChecked
        set(value) {
            binding.radioBtn.isChecked = value
        }

    fun bind(item: RadioButtonConfig) {
        // Disables only this container; the children keep their own enabled state.
        isEnabled = !item.disabled

        // A null icon becomes Resources.ID_NULL (0), and setting that clears any image left from
        // an earlier bind.
        val leftIconRes = item.leftIcon ?: Resources.ID_NULL

        binding.txtTitle.apply {
            text = item.text
            // Titles longer than two lines are cut off without an ellipsis.
            maxLines = 2
            ellipsize = null
        }

        isChecked = item.selected

        binding.leftIcon.apply {
            setImageResource(leftIconRes)
            setColorFilter(this@RadioButtonView.color(R.color.dust_grey_to_tower_grey))
            // With keepLeftIndent set, the icon slot stays laid out even when there is no icon.
            VisibilityUtils.setVisibleOrGone(leftIconRes != Resources.ID_NULL || item.keepLeftIndent, this)
        }

        binding.leftIndicator.apply {
            val showIndicator = item.showIndicator

            // The indicator is shown only when showIndicator and selected are both true.
            if (showIndicator && item.selected) {
                show()
            } else if (showIndicator && !item.selected) {
                invisible()
            } else {
                hide()
            }
        }

        val rightIconRes = item.rightIcon ?: Resources.ID_NULL

        binding.radioBtn.apply {
            // A right icon takes the radio button's place, but the hidden button still carries the
            // checked state.
            if (rightIconRes != Resources.ID_NULL) {
                binding.rightIcon.setImageResource(rightIconRes)
                binding.rightIcon.show()
                hide()
            } else {
                show()
                binding.rightIcon.hide()
            }
        }

        binding.txtSubTitle.apply {
            val text = item.subTitle
            setText(text)
            // Visible only for non-blank text: null yields false through the elvis, and "  "
            // yields false because isNullOrBlank is true.
            isVisible = text?.isNullOrBlank()?.let { !it } ?: false
        }

        // When the config has no tint, selector_default is used.
        val tintColor = item.radioButtonTint ?: R.color.selector_default
        binding.radioBtn.buttonTintList = colorStateList(tintColor)
    }
}
