package unnamed

/**
 * Equality still compares all three fields; only hashCode and toString reorder them.
 */
data class TitleSubtitleItem(
    val leftIcon: Int,
    val title: String,
    val subtitle: String,
) {
    // Hash and text list title, subtitle, then leftIcon, unlike the constructor order
    override fun hashCode(): Int = (title.hashCode() * 31 + subtitle.hashCode()) * 31 + leftIcon.hashCode()

    override fun toString(): String =
        "TitleSubtitleItem(title=$title, subtitle=$subtitle, leftIcon=$leftIcon)"
}
