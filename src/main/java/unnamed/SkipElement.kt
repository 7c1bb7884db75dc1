package unnamed

/** A modifier element that a chain walk skips. */
interface SkipElement : androidx.compose.ui.Modifier.Element
