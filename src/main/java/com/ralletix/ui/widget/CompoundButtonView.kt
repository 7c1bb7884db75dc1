/*
 * A row that pairs a swappable check-style button with a title, an optional subtitle, an optional
 * icon and a highlight bar. setButtonType inflates the button into its container and stores it in
 * compoundButton, so it must run before updateState reads that field; init does this with a grey
 * checkbox. isChecked holds the state, and updateState copies it onto the button and the bar.
 * Clicks on the row change that state only while isInteractive is true, while setChecked sets it
 * from code.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.App
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import unnamed.CompoundButtonColor
import unnamed.CompoundButtonContentBinding
import unnamed.CompoundButtonParameters
import unnamed.CompoundButtonType
import unnamed.color as getColor
import unnamed.hide as invisible
import unnamed.show

class CompoundButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: CompoundButtonContentBinding

    /**
     * Assigned only by setButtonType; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compoundButton: CompoundButton

    private var isChecked: Boolean = false

    private var showHighlight: Boolean = false
    private var isInteractive: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = CompoundButtonContentBinding.inflate(inflater, this)

        // Clicks anywhere on the row, not just on the button, go through toggleChecked.
        setOnClickListener { toggleChecked() }

        // set default buttonType
        setButtonType(CompoundButtonType.CHECK_BOX, CompoundButtonColor.GRAY)
        // This has to come after setButtonType because it writes to compoundButton.
        updateState()
    }

    fun setButtonType(btnType: CompoundButtonType, btnColor: CompoundButtonColor) {

        // Clearing first keeps exactly one child, so the getChildAt(0) lookup below finds the new
        // button.
        binding.stateBtnContainer.removeAllViews()
        LayoutInflater.from(context).inflate(btnType.layoutRes, binding.stateBtnContainer, true)

        // The layout's root must be a CompoundButton, or this cast throws ClassCastException.
        compoundButton = binding.stateBtnContainer.getChildAt(0) as CompoundButton

        // set color; below API level 29 the current activity, if any, resolves the colors
        var colorContext: Context = context
        if (Build.VERSION.SDK_INT < 29) {
            val activity = App.instance.config.currentActivity
            if (activity != null) {
                colorContext = activity
            }
        }
        // The !! throws a NullPointerException if the resource cannot be read as a color state
        // list.
        val colors = ColorResources.getColorStateList(colorContext, btnColor.colorRes)!!
        compoundButton.buttonTintList = colors
    }

    private fun toggleChecked() {

        if (isInteractive) {
            isChecked = !isChecked
            updateState()
        }
    }

    private fun updateState() {

        // show (check or uncheck) the compound button
        compoundButton.isChecked = isChecked

        // show (or hide) highlight bar
        if (isChecked) {
            // The bar is shown only when the row is checked and showHighlight is true; every other
            // case falls through to the hide below.
            if (showHighlight) {

                binding.highlightBar.show()
                return
            }
        }

        binding.highlightBar.invisible()
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
        updateState()
    }

    fun setParameters(params: CompoundButtonParameters) {

        setButtonType(params.buttonType, params.buttonColor)

        showHighlight = params.showHighlight

        // set text or visibility of subtitle
        val subtitleMsg = params.subtitle
        val isSubtitleEmpty: Boolean = subtitleMsg.isNullOrBlank()

        // A null or blank subtitle hides the view, and a null one also becomes empty text.
        binding.txtSubtitle.visibility = if (isSubtitleEmpty) GONE else VISIBLE
        binding.txtSubtitle.text = subtitleMsg ?: ""
        binding.txtSubtitle.setTextColor(getColor(R.color.grey_2))

        // set or clear the icon
        val iconId = params.iconRes
        // A resource id of 0 means no icon, so the drawable is cleared and a previous icon does
        // not stay.
        if (iconId != 0) {
            binding.btnIcon.setImageResource(iconId)
        } else {
            binding.btnIcon.setImageDrawable(null)
        }

        binding.txtTitle.text = params.title
    }
}
