/*
 * Marker subclass that wraps a single TitleSubtitleItem as its data-class property.
 */
package unnamed

data class TitleSubtitle(
    val item: TitleSubtitleItem,
) : AbstractMarker()
