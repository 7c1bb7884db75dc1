package unnamed

/** The names a preference file is stored under. */
interface PreferenceNames {
    val componentName: String
    val suffix: String
}
