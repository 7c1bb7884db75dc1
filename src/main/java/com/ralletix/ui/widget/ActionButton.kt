package com.ralletix.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.ralletix.spareroomuk.R

import com.ralletix.spareroomuk.databinding.ActionButtonBinding
import unnamed.ActionButtonItem
import unnamed.StyleableAttrs
import unnamed.color
import unnamed.dimenPixels
import unnamed.gone
import unnamed.hide
import unnamed.show
import unnamed.stringAttr

/**
 * A custom button with a title, a secondary title, a left icon, two right icons and a loading indicator.
 */
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {

  /**
   * The view binding for this custom component.
   */
  private val binding: ActionButtonBinding

  /**
   * The ImageView for the primary right icon.
   */
  val btnPrimary: ImageView

  /**
   * The ImageView for the secondary right icon.
   */
  val btnSecondary: ImageView

  init {
    LayoutInflater.from(context).inflate(R.layout.action_button, this)
    binding = ActionButtonBinding.bind(this)
    btnPrimary = binding.imgRightIconPrimary
    btnSecondary = binding.imgRightIconSecondary
    @Px val verticalPadding: Int = dimenPixels(R.dimen.margin_medium)
    @Px val horizontalPadding: Int = dimenPixels(R.dimen.margin_medium)
    setPadding(
      paddingLeft,
      verticalPadding,
      paddingRight,
      horizontalPadding,
    )

    // Attribute indices are positions in StyleableAttrs.actionButton and must match its order. The
    // typed array is recycled at the end of init, so it must not be read afterwards.
    val actionButtonAttrs =
        context.obtainStyledAttributes(attrs, StyleableAttrs.actionButton)
    setTitle(
        stringAttr(
            actionButtonAttrs,
            8,
        ),
    )
    binding.txtTitle.apply {
      // With no attribute set, the title shows up to 3 lines and ends in an ellipsis, matching the
      // default in bind().
      maxLines = actionButtonAttrs.getInt(9, 3)
      ellipsize = TextUtils.TruncateAt.END
    }
    setSecondaryTitle(
        stringAttr(
            actionButtonAttrs,
            7,
        ),
    )
    setLeftIconRes(
        actionButtonAttrs.getResourceId(
            0,
            ActionButton.NONE,
        ),
    )
    // Each icon tint defaults to grey when the attribute is missing.
    binding.imgLeftIcon.setImageTintList(
        ColorStateList.valueOf(
            actionButtonAttrs.getColor(
                1,
                getGrey(),
            ),
        ),
    )
    setRightPrimaryIcon(
        actionButtonAttrs.getResourceId(
            3,
            ActionButton.NONE,
        ),
    )
    btnPrimary.setImageTintList(
        ColorStateList.valueOf(
            actionButtonAttrs.getColor(
                4,
                getGrey(),
            ),
        ),
    )
    setRightSecondaryIcon(
        actionButtonAttrs.getResourceId(
            5,
            ActionButton.NONE,
        ),
    )
    btnSecondary.setImageTintList(
        ColorStateList.valueOf(
            actionButtonAttrs.getColor(
                6,
                getGrey(),
            ),
        ),
    )
    val rightIconClickable: Boolean =
        actionButtonAttrs.getBoolean(2, false)
    setRightIconsClickable(rightIconClickable)
    // Recycling returns the TypedArray to the pool, so every read above must happen first.
    actionButtonAttrs.recycle()
  }

  /**
   * Return the grey color.
   *
   * @return the [Int] color representing grey.
   */
  private fun getGrey(): Int {
    return color(R.color.dust_grey_to_tower_grey)
  }

  /**
   * Binds an [ActionButtonItem] to this [ActionButton].
   */
  fun bind(item: ActionButtonItem) {
    setTitle(item.title)
    binding.txtTitle.apply {
      // A null maxLines falls back to 3, the same default as the XML attribute.
      maxLines = item.maxLines ?: 3
      ellipsize = TextUtils.TruncateAt.END
    }
    setSecondaryTitle(item.secondaryTitle)
    setLeftIconRes(item.leftIconRes)
    binding.imgLeftIcon.setImageTintList(
        ColorStateList.valueOf(
            item.leftIconTint ?: color(R.color.dust_grey_to_tower_grey),
        ),
    )
    setRightPrimaryIcon(item.primaryIconRes)
    binding.imgRightIconPrimary.setImageTintList(
        ColorStateList.valueOf(
            item.primaryIconTint ?: getGrey(),
        ),
    )
    setRightSecondaryIcon(item.secondaryIconRes)
    binding.imgRightIconSecondary.setImageTintList(
        ColorStateList.valueOf(
            item.secondaryIconTint ?: getGrey(),
        ),
    )
    setRightIconsClickable(item.rightIconsClickable)
    // This runs after setRightPrimaryIcon, so while loading, the primary icon is hidden again in
    // favour of the progress bar.
    setLoading(item.loadingTint, item.loading)
    // When the right icons are clickable, the smaller padding is used, leaving room for the extra
    // padding those icons gain.
    @Px val verticalPadding: Int = dimenPixels(getPaddingSize(item.rightIconsClickable))
    @Px val horizontalPadding: Int = dimenPixels(getPaddingSize(item.rightIconsClickable))
    // The right side is set to the computed padding here, unlike init, which keeps the existing
    // right padding.
    setPadding(
      paddingLeft,
      verticalPadding,
      horizontalPadding,
      horizontalPadding,
    )
    // Only the whole-button clickability changes here. The right icons keep their own clickable
    // state.
    isClickable = item.clickable
  }

  /**
   * Return the dimension resource of the padding based on the state.
   *
   * @param iconsClickable the current state.
   */
  private fun getPaddingSize(iconsClickable: Boolean): Int =
      if (iconsClickable) R.dimen.margin_very_small else R.dimen.margin_medium

  /**
   * Sets the resources of the left icon in this view.
   *
   * @param iconRes the drawable resource, or null for no icon.
   */
  fun setLeftIconRes(iconRes: Int?) {
    // A null icon falls back to NONE, which clears the image and removes the view from layout.
    val iconIdRes: Int = iconRes ?: ActionButton.NONE
    binding.imgLeftIcon.setImageResource(iconIdRes)
    binding.imgLeftIcon.setVisibility(if (iconIdRes != ActionButton.NONE) View.VISIBLE else View.GONE)
  }

  /**
   * Sets the clickable state of the primary and secondary icons in this view.
   *
   * @param clickable the clickable flag.
   */
  fun setRightIconsClickable(clickable: Boolean) {
    // Clickable icons get the small margin as inner padding plus a ripple background. Otherwise
    // padding and background reset to NONE, which also clears any earlier ripple.
    val padding: Int = if (clickable) dimenPixels(R.dimen.margin_small) else ActionButton.NONE
    val background: Int = if (clickable) R.drawable.ripple_black else ActionButton.NONE

    binding.imgRightIconPrimary.apply {
      isClickable = clickable
      setPadding(padding, padding, padding, padding)
      setBackgroundResource(background)
    }

    binding.imgRightIconSecondary.apply {
      isClickable = clickable
      setPadding(padding, padding, padding, padding)
      setBackgroundResource(background)
    }
  }

  /**
   * Sets the resources of the primary icon in this view.
   *
   * @param iconRes the drawable resource, or 0 for no icon.
   */
  fun setRightPrimaryIcon(iconRes: Int) {
    binding.imgRightIconPrimary.setImageResource(iconRes)
    // Unlike the other icon setters, this uses hide() rather than gone(), so a missing primary
    // icon may keep its slot in the layout.
    if (iconRes == ActionButton.NONE) binding.imgRightIconPrimary.hide() else binding.imgRightIconPrimary.show()
  }

  /**
   * Sets the resources of the secondary icon in this view.
   *
   * @param iconRes the drawable resource, or null for no icon.
   */
  fun setRightSecondaryIcon(iconRes: Int?) {
    val iconIdRes: Int = iconRes ?: ActionButton.NONE
    binding.imgRightIconSecondary.setImageResource(iconIdRes)
    // A null or NONE secondary icon is set with gone(), so it takes no space.
    if (iconIdRes == ActionButton.NONE) binding.imgRightIconSecondary.gone() else binding.imgRightIconSecondary.show()
  }

  /**
   * Sets the text of the secondary title in this view.
   *
   * @param secondaryTitle the text, hidden when null or empty.
   */
  fun setSecondaryTitle(secondaryTitle: String?) {
    binding.txtSecondaryTitle.text = secondaryTitle
    // The text is still assigned when empty, but the view is removed from layout so it takes no
    // space.
    binding.txtSecondaryTitle.visibility = if (secondaryTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
  }

  /**
   * Sets the state of the loading progress indicator.
   *
   * @param color the tint [ColorRes].
   * @param loading the current loading state.
   */
  fun setLoading(
      @ColorRes color: Int,
      loading: Boolean,
  ) {
    // The loading state and the primary icon are exclusive: one is shown and the other is hidden.
    if (loading) {
      binding.imgRightIconPrimary.hide()
      binding.progressBar.indeterminateDrawable.also {
        // The tint only applies when the indeterminate drawable is a CircularProgressDrawable.
        // Other drawables keep their own colours.
        if (it is CircularProgressDrawable) {
          it.setColorSchemeColors(binding.progressBar.color(color))
        }
      }
      binding.progressBar.show()
    } else {
      binding.progressBar.gone()
      // Ending the load always shows the primary icon, even if it has no image set.
      binding.imgRightIconPrimary.show()
    }
  }

  /**
   * Sets the text of the title in this view.
   *
   * @param title the title text.
   */
  fun setTitle(title: String?) {
    binding.txtTitle.text = title
  }

  companion object {
    private const val NONE: Int = 0
  }
}
