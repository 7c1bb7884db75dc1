package unnamed

import com.ralletix.spareroomuk.R

/** A bordered text button; a 0 colour keeps the builder's default colour. */
fun ButtonState.Companion.outlined2(
    text: String,
    textColor: Int,
    startIcon: IconItem?,
    endIcon: IconItem?,
    isLoading: Boolean,
    forceLine: Boolean,
    hideTitle: Boolean,
    backgroundColor: Int,
    key: ActivityResult,
): ButtonState =
    ComponentFactory.createTextButton(
        text,
        if (textColor != 0) textColor else R.color.dust_grey_to_tower_grey,
        startIcon,
        endIcon,
        isLoading,
        forceLine = forceLine,
        hideTitle = hideTitle,
        backgroundColor = if (backgroundColor != 0) backgroundColor else R.color.transparent,
        key = key,
    )
