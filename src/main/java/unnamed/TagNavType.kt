package unnamed

/**
 * The tag is passed to the parent and is also the id.
 */
class TagNavType(val tag4: String) : AbstractDropDownItem(tag4) {
    override val id: String get() = tag4
}
