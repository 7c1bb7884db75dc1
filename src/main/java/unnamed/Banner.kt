package unnamed

/** A message banner of a screen model, shown above the screen's list. */
class Banner(val text: String, private val key: Any? = null) : GroupItem2 {
    override fun getKey(): Any? = key
}
