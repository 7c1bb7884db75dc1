package unnamed

/** The spinner row shown at the end of a list while its next page loads. */
data class LoadingItem(val id: Any, val progress: CircularProgressItem) : ListItem2 {
    override fun key(): Any? = id

    val key: Any? get() = id
}
