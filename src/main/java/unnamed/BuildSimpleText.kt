package unnamed

/** A plain label showing [controlType], the name written above a message. */
fun UiComponentFactory.buildSimpleText(controlType: String): Label = UiComponentFactory.buildSimpleText(controlType, null, null, 0)
