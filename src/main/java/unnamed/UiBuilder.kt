package unnamed

/** Shared pieces of the item lists the screen builders make: click keys, spaces and dividers. */
object UiBuilder {
    fun key(event: Any): ActivityResult = ActivityResult(event)

    fun click(event: Any): ActivityResult = ActivityResult(event)

    fun spaceTiny(builder: Any?): SpaceItem7 = SpaceItem7(2, DateFormatter.generateId())

    fun spaceXSmall(builder: Any?): SpaceItem7 = SpaceItem7(Padding.compact.toInt(), DateFormatter.generateId())

    fun spaceSmall(builder: Any?): SpaceItem7 = SpaceItem7(Padding.small.toInt(), DateFormatter.generateId())

    fun spaceMedium(builder: Any?): SpaceItem7 = SpaceItem7(Padding.medium.toInt(), DateFormatter.generateId())

    fun spaceLarge(builder: Any?): SpaceItem7 = SpaceItem7(Padding.large.toInt(), DateFormatter.generateId())

    fun spaceXLarge(builder: Any?): SpaceItem7 = SpaceItem7(32, DateFormatter.generateId())

    fun innerSpace(builder: Any?): SpaceItem7 = spaceSmall(builder)

    fun outerSpace(builder: Any?): SpaceItem7 = spaceLarge(builder)

    fun divider(): DividerItem = DividerItem(ItemId5.DIVIDER)
}

/** The same pieces under the names the settings builders use; an anchor is an empty item a screen scrolls to. */
object ItemBuilder {
    fun keyOf(event: Any): ActivityResult = ActivityResult(event)

    fun divider(): DividerItem = UiBuilder.divider()

    fun anchor(id: Any): SpaceItem7 = SpaceItem7(0, id)
}
