package unnamed

/** A text row of the boosts screen: its key in the list and the styled text it shows. */
data class TextItem3(val key: ItemKey, val text: Any?) : GroupItem2 {
    override fun getKey(): Any? = key
}
