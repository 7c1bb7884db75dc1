/*
 * Builds an app bar from inflated toolbar content and configures it once from XML attributes. The
 * constructor inflates the layout into this view and binds it. It then reads the title, subtitle,
 * navigation icon, end icon with its tint, and divider visibility from the BottomSheetToolbar
 * styleable, and recycles the typed array only after every read. After construction, callers
 * change only the title and the navigation click listener.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.AppBarLayout
import com.ralletix.spareroomuk.R
import unnamed.BottomSheetToolbarBinding
import unnamed.StyleableAttrs
import unnamed.getTintedDrawable
import unnamed.getTypedString
import unnamed.hide
import unnamed.show

class BottomSheetToolbar(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs, 0) {

    val binding: BottomSheetToolbarBinding

    init {
        LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_toolbar,
            this
        )
        // Binding has to come after the inflate call, because it looks up child views that inflate
        // has just added to this layout.
        binding = BottomSheetToolbarBinding.bind(this)

        with(context.obtainStyledAttributes(attrs, StyleableAttrs.BottomSheetToolbar)) {

            //region Toolbar Title
            val title = getTypedString(4)
            // The title goes through setToolbarTitle, the same path later callers use, so XML and
            // code set the title in the same place.
            setToolbarTitle(title)
            //endregion

            //region Toolbar Subtitle
            val subtitle = getTypedString(3)
            binding.materialToolbar.subtitle = subtitle
            //endregion

            //region Navigation Icon
            val navigationIconRes = getResourceId(
                2, -1
            )
            // The -1 passed above is the "not set" default, so a missing attribute gives no
            // navigation icon instead of a failed drawable lookup.
            val navigationIconDrawable = if (navigationIconRes == -1) {
                null
            } else {
                getTintedDrawable(
                    drawableRes = navigationIconRes,
                    colorRes = R.color.mineshaft_to_alice_blue
                )
            }
            binding.materialToolbar.navigationIcon = navigationIconDrawable
            //endregion

            //region End Icon
            val endIconRes = getResourceId(
                0, -1
            )
            // If no colour attribute is given, the end icon is tinted with the transparent colour
            // resource.
            val endIconColorRes = getResourceId(
                1, R.color.transparent
            )
            val icon = if (endIconRes == -1) {
                null
            } else {
                getTintedDrawable(
                    drawableRes = endIconRes,
                    colorRes = endIconColorRes
                )
            }
            binding.imgToolbarEndIcon.setImageDrawable(icon)
            //endregion

            //region Show divider
            val showDivider = getBoolean(
                5, true
            )
            // The divider is shown unless the attribute is explicitly false, because getBoolean
            // defaults to true.
            when (showDivider) {
                true -> binding.toolbarDivider.show()
                false -> binding.toolbarDivider.hide()
            }
            //endregion

            recycle()
        }
    }

    fun setNavigationClickListener(listener: OnClickListener) {
        binding.materialToolbar.setNavigationOnClickListener(listener)
    }

    fun setToolbarTitle(title: String?) {
        binding.materialToolbar.title = title
    }

    /**
     * setTitle only forwards to setToolbarTitle, so both names write the same toolbar title.
     */
    fun setTitle(title: String?) = setToolbarTitle(title)
}
