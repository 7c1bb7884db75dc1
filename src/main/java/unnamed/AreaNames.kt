package unnamed

/** Turns an area's name as the server sends it into the text the areas list shows. */
open class AreaNames {
    open fun displayName(name: String?): String = name.orEmpty().trim()
}
