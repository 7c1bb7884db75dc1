package unnamed

data class LoadedItems(val items: List<*>) : LoadedStateBase() {
    override fun toString(): String {
        // Prints as Loaded rather than the class name.
        return "Loaded(items=$items)"
    }

}
