package unnamed

/** A list row standing for work in progress (a spinner). */
data class ProgressItem(val id: Any? = null) : GroupItem2 {
    override fun getKey(): Any? = id
}
