/*
 * Renders an information card from an InfoCardItem2: a tinted icon, title and description, plus an
 * optional badge, an optional InfoBarView footer and optional action buttons. bindInfoCardItem
 * drives every part. The footer goes through setUpInfoBarView, and the actions go through
 * showButton or hideActions, which callers can also call directly. The primary and secondary
 * buttons are exposed through read-only getters over the private binding.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ralletix.spareroomuk.R
import unnamed.InfoBarItem
import unnamed.InfoCardBinding
import unnamed.InfoCardItem2
import unnamed.getTintedDrawable
import unnamed.hide
import unnamed.show

class InfoCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: InfoCardBinding

    val btnPrimary: MaterialButton
        get() = binding.button

    val btnSecondary: MaterialButton
        get() = binding.btnSecondary

    init {
        LayoutInflater.from(context).inflate(R.layout.info_card, this)
        binding = InfoCardBinding.bind(this)
    }

    fun bindInfoCardItem(item: InfoCardItem2) {

        //region Bind icon
        binding.imgIcon.setImageDrawable(
            getTintedDrawable(
                drawableRes = item.icon,
                colorRes = R.color.dust_grey_to_tower_grey
            )
        )
        //endregion

        //region Bind title
        binding.txtTitle.text = item.title
        //endregion

        //region Bind description
        with(binding.txtDescription) {
            text = item.description
            // Only the bottom padding comes from the item, and the other three sides keep their
            // current values.
            setPadding(
                /* left = */ paddingLeft,
                /* top = */ paddingTop,
                /* right = */ paddingRight,
                /* bottom = */ item.descriptionBottomPadding
            )
        }
        //endregion

        //region Badge
        with(binding.badge) {
            // A null badge hides the badge view. Otherwise the badge data is bound first and the
            // view is then shown.
            item.badge?.let {
                bindBadge(it)
                show()
            } ?: hide()
        }
        //endregion

        //region bottom info bar
        setUpInfoBarView(item.infoBar)
        //endregion

        //region action button
        with(item.action) {
            // Actions from the item always pass withDivider = true, so a non-null action always
            // reaches the branch that shows the primary button.
            when (this) {
                null -> hideActions()
                else -> showButton(
                    secondaryText = secondaryText,
                    secondaryTextColor = secondaryTextColor,
                    buttonText = buttonText,
                    isLoading = false,
                    withDivider = true
                )
            }
        }
        //endregion
    }

    /**
     * A null info bar hides the footer. Otherwise the item is bound to the footer before it is
     * shown.
     */
    private fun setUpInfoBarView(infoBarViewItem: InfoBarItem?) =
        infoBarViewItem?.let {
            binding.bottomInfoBar.bindInfoBarItem(it)
            binding.bottomInfoBar.show()
        } ?: binding.bottomInfoBar.hide()

    fun showButton(
        buttonText: String?,
        withDivider: Boolean = true,
        secondaryText: String?,
        @ColorInt secondaryTextColor: Int,
        isLoading: Boolean = false
    ) = when {
        // Passing withDivider = false hides every action view through hideActions, rather than
        // showing the buttons without a divider.
        withDivider.not() -> hideActions()
        else -> {
            binding.divider.show()
            with(binding.button) {
                text = buttonText
                show()
            }
            binding.txtSecondary.apply {
                text = null
                show()
            }
            // The secondary button gets its text and colour and is shown only when secondaryText
            // is non-empty. Otherwise this call leaves the button as it was.
            if (secondaryText?.isNotEmpty() == true) {
                binding.btnSecondary.apply {
                    text = secondaryText
                    setTextColor(secondaryTextColor)
                    show()
                }
            }
            // In this branch the processing text and the progress bar are always hidden, whatever
            // isLoading is.
            binding.txtProcessing.hide()
            binding.progressBar.hide()
        }
    }

    /**
     * Hides every action view, including the divider, the secondary button and the secondary text.
     */
    fun hideActions() {
        binding.divider.hide()
        binding.button.hide()
        binding.btnSecondary.hide()
        binding.txtProcessing.hide()
        binding.progressBar.hide()
        binding.txtSecondary.hide()
    }
}
