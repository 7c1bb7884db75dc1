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
}
