package unnamed

/** The package name of the app a component runs in. */
data class AppPackage(val name: String)
