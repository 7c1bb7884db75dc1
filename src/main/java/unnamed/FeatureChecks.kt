package unnamed

/** Feature switches read without a FeatureManager; like FeatureManager's own switches, they are on. */
object FeatureChecks {
    fun isGenderInfoEnabled(): Boolean = true
}
