package unnamed

/** An action reported by the search screens: a sort picked, an alert switched on, a search deleted. */
interface SearchFilterAction {
    val isSortable: Boolean
        get() = false

    fun isEnabled(): Boolean = false
}
