package unnamed

/** Show the packages to choose from. */
object ShowPackagesAction
