package unnamed

/** What a CompoundButtonView shows: its button, highlight, texts and icon (0 for none). */
data class CompoundButtonParameters(
    val title: CharSequence?,
    val subtitle: String?,
    val iconRes: Int,
    val buttonType: CompoundButtonType,
    val buttonColor: CompoundButtonColor,
    val showHighlight: Boolean,
)
