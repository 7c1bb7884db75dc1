package unnamed

/** Builds a [DialogHeader] from the slots a screen fills; [mask] marks the slots left at their default. */
object DialogHeaders {
    @JvmStatic
    fun create(
        title: Any?,
        icon: Any?,
        progress: Any?,
        description: Any?,
        separator: Any?,
        divider: Any?,
        onClose: Any?,
        gradientBackground: Any?,
        mask: Int,
    ): DialogHeader = DialogHeader(progress, title, icon, description, 0, separator, divider, onClose, emptyList(), gradientBackground)
}
