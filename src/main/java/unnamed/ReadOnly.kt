package unnamed

/** A field that shows its value but takes no taps: no icon, no key. */
fun TitleWithSubtitle.Companion.readOnly(
    title: String?,
    subtitle: String?,
    @Suppress("UNUSED_PARAMETER") disabled: Boolean,
): TitleWithSubtitle = TitleWithSubtitle(title, subtitle, null, null, null)
