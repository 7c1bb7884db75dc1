package unnamed

/** A paragraph set centred. */
object CenteredTextStyle
