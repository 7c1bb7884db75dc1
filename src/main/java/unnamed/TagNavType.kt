package unnamed

/**
 * The tag is passed to the parent and also returned by tagValue.
 */
class TagNavType(val tag4: String) : AbstractDropDownItem(tag4) {
    override fun tagValue(): String = tag4
}
