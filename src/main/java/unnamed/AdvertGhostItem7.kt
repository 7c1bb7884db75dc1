package unnamed

/** A placeholder advert card of the featured ads list while it loads, keyed by its [position], with an optional [icon]. */
data class AdvertGhostItem7(val position: Int, val icon: IconItem?)
