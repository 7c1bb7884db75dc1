package unnamed

/** The spacers and divider the screen builders put between rows (the boosts screen calls them on the builder's companion). */
fun Coordinator.Companion.space(): SpaceItem7 = UiBuilder.spaceMedium(null)

fun Coordinator.Companion.smallSpace(): SpaceItem7 = UiBuilder.spaceSmall(null)

fun Coordinator.Companion.divider(): DividerItem = UiBuilder.divider()
