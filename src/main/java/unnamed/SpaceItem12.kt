package unnamed

/** The flexible space row that starts the featured ads list, keyed by its [position]. */
data class SpaceItem12(val position: Int)
