package unnamed

/**
 * The site (region) the app runs for; the UK site is the default one, whose files keep their plain
 * names.
 */
object Flavor {
    fun isDefault(): Boolean = RegionUtils.isDefaultRegion()

    fun current(): Country = RegionUtils.current()

    /** No site of the app colours its map pins by rent by default; they show the adverts' newness. */
    fun prefersRentPins(): Boolean = false
}
