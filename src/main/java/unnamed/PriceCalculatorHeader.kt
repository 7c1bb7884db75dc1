package unnamed

/** Top bars of the listing steps; [mask] marks the arguments left at their defaults. */
object PriceCalculatorHeader {
    fun create(
        title: String?,
        subtitle: String?,
        navigationIcon: Int?,
        menu: Any?,
        action: Any?,
        actionIcon: Int?,
        badge: Any?,
        clickKey: ItemKey?,
        mask: Int,
    ): ToolbarItem = ToolbarItem(title, subtitle, navigationIcon, clickKey)
}
