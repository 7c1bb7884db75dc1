/*
 * Displays one checkbox row and fills it from a CheckBoxItemData. The init block inflates the
 * layout and gives the row equal top and bottom padding. bindCheckBoxItem then sets the left
 * padding, minimum height, icon, title, helper, subtitle, checked state, indicator and progress
 * bar in one pass. Each part is reset from the item it is given, so a row can be rebound to
 * different data.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.CheckBoxItemData
import unnamed.CheckboxButtonViewBinding
import unnamed.ViewUtils3
import unnamed.getDimensionPixelSize
import unnamed.hide
import unnamed.setInvisible
import unnamed.show

class CheckboxButtonView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    @JvmField
    val binding: CheckboxButtonViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.checkbox_button_view, this)
        binding = CheckboxButtonViewBinding.bind(this)

        val dimenPadding = getDimensionPixelSize(R.dimen.margin_small)
        // Only the top and bottom sides change here, and bindCheckBoxItem later sets the left side
        // from the item.
        setPadding(paddingLeft, dimenPadding, paddingRight, dimenPadding)
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    fun bindCheckBoxItem(checkBoxItem: CheckBoxItemData) = with(checkBoxItem) {

        //region Left padding
        binding.root.setPadding(
            /* left = */ padding ?: 0,
            /* top = */ binding.root.paddingTop,
            /* right = */ binding.root.paddingRight,
            /* bottom = */ binding.root.paddingBottom
        )
        //endregion

        //region Min height
        setMinHeight(minHeight ?: getDimensionPixelSize(R.dimen.min_button_height))
        //endregion

        //region Bind icon
        val iconRes = checkBoxItem.leftIcon ?: 0
        // A missing icon becomes resource 0, which clears the image, and the next line then hides
        // the icon view.
        binding.leftIcon.setImageResource(iconRes)
        ViewUtils3.setVisibleOrGone(iconRes != 0, binding.leftIcon)
        //endregion

        //region Bind Title
        binding.txtTitle.text = text
        //endregion

        //region Bind Helper
        binding.txtHelper.text = helperText
        // Helper text counts as present only when it is non-blank, so an empty or whitespace-only
        // string hides the view just as null does.
        ViewUtils3.setVisibleOrGone(helperText != null && !helperText.isNullOrBlank(), binding.txtHelper)
        //endregion

        //region Bind Subtitle
        binding.txtSubTitle.text = subtitle
        // Sizes are in pixels. An item subtitleSize is used unchanged, for example 36f stays 36
        // px. Otherwise the text_size_small dimension is resolved to whole pixels and used.
        binding.txtSubTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            subtitleSize ?: getDimensionPixelSize(R.dimen.text_size_small).toFloat()
        )
        ViewUtils3.setVisibleOrGone(subtitle != null && !subtitle.isNullOrBlank(), binding.txtSubTitle)
        //endregion

        //region Bind State
        setChecked(checked)
        //endregion

        //region Left indicator
        when {
            // A checked item with an indicator shows it. An unchecked one uses setInvisible
            // instead of hide. Without showIndicator, the indicator is hidden whatever the checked
            // state.
            showIndicator && checked -> binding.leftIndicator.show()
            showIndicator && !checked -> binding.leftIndicator.setInvisible()
            else -> binding.leftIndicator.hide()
        }
        //endregion

        //region progress bar
        when {
            loading -> binding.progressBar.show()
            else -> {
                binding.progressBar.hide()
            }
        }
        //endregion
    }
}
