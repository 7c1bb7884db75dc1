package unnamed

/** Names the preferences file a migration reads, and the suffix that file name ends with. */
interface PreferencesMigrationSource {
    fun getPreferencesName(): String

    fun getNameSuffix(): String
}
