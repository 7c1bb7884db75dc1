package unnamed

/** A screen page is a [UiNode]; [factory] is the node factory its builders are handed. */
object ScreenPage {
    val factory: FlagResolver get() = UiNode.KEY_FACTORY
}

/**
 * Builds a screen page as compiled callers do: every argument in order, then a mask whose bits
 * (1 shl the index of the argument after [factory]) mark the arguments left at their defaults.
 */
object ScreenPageFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(
        factory: FlagResolver,
        topBar: Any?,
        content: List<*>,
        footer: List<*>,
        event: AreaEvent?,
        showProgress: Boolean,
        label: String?,
        pullRefresh: PullRefreshConfig?,
        scrollable: Boolean,
        edgeToEdge: Boolean,
        mask: Int,
    ): UiNode = FlagResolver.newScaffold(
        topBar as GroupItem2?,
        content,
        footer,
        if (mask and (1 shl 3) != 0) null else event,
        if (mask and (1 shl 4) != 0) false else showProgress,
        if (mask and (1 shl 5) != 0) null else label,
        if (mask and (1 shl 6) != 0 || pullRefresh == null) PullRefreshConfig(14, false, false) else pullRefresh,
        if (mask and (1 shl 7) != 0) false else scrollable,
        if (mask and (1 shl 8) != 0) false else edgeToEdge,
    )
}
