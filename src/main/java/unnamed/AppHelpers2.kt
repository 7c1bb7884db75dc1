package unnamed

import com.ralletix.spareroomuk.R

/** Builds the chevron rows of the lists (a text, an optional subtitle, a trailing chevron, the key its click hands back). */
object AppHelpers2 {
    fun createChevronRow(
        text: String?,
        subtitle: String? = null,
        withBorder: Boolean = false,
        onClick: ItemKey? = null,
        defaultsMask: Int = 0,
    ): CompoundButtonItem = CompoundButtonItem(
        text = Label.buildPlainText(text ?: ""),
        endIcon = IconItem(R.drawable.ic_chevron_right),
        subtitle = subtitle?.let { Label.subtitle(it) },
        withBorder = withBorder,
        start = Padding.standard,
        end = Padding.standard,
        key = onClick?.let { ActivityResult(it) },
    )

    /** A tappable titled field with nothing chosen yet; the callers' trailing defaults mask is accepted, the defaults being given here. */
    fun createTitleHeader(
        title: String?,
        subtitle: String? = null,
        error: String? = null,
        icon: Int? = null,
        placeholder: String? = null,
        helperText: String? = null,
        startIcon: Int? = null,
        key: Any? = null,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
    ): TitleWithSubtitle = TitleWithSubtitle(title, subtitle, error, icon, key, placeholder, helperText, startIcon)
}
