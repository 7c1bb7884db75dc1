package unnamed

/** A title bar with one action button ([buttonIcon]) that sends [buttonAction] when tapped. */
fun FeatureFlagProvider.Companion.buildTitleBarWithActionButton(
    title: String,
    buttonIcon: Int,
    buttonAction: ActivityResult?,
    backgroundShape: Any?,
): DialogHeader = createIconButtonState(textAccent = title, iconId = buttonIcon, closeTappable = buttonAction)
