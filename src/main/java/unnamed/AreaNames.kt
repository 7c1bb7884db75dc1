package unnamed

/** Gives the text shown for an area's name. */
interface AreaNames {
    fun displayName(name: String?): String?
}
