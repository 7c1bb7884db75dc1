package unnamed

import com.ralletix.spareroomuk.R

/** Builds the drop-down input buttons of the profile and advert forms. */
object InputButtonItemFactory {
    /**
     * [label] titles the button and [text] is its value; an [error] outlines it in the error
     * colour. [defaults] is the caller's default-argument mask and is not needed here.
     */
    @JvmStatic
    fun build(
        label: String,
        required: Boolean,
        text: String?,
        hint: String?,
        helper: String?,
        error: String?,
        errorIcon: Int?,
        endIcon: Int,
        enabled: Boolean,
        loading: Boolean,
        locked: Boolean,
        start: Float,
        end: Float,
        key: ItemKey,
        defaults: Int,
    ): InputButtonItem = InputButtonItem(
        label = Label.buildPlainText(label),
        text = Label.buildPlainText(text ?: hint ?: ""),
        endIcon = IconFactory.icon(endIcon),
        errorText = error?.let { Label.buildPlainText(it) },
        helperText = helper?.let { Label.buildPlainText(it) },
        outlineColour = if (error != null) R.color.torch_red_to_sunset_orange else R.color.alto_to_tower_grey,
        start = start,
        end = end,
        key = ActivityResult(key),
        enabled = enabled,
        sideDivider = null,
    )
}
