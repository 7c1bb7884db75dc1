package unnamed

/**
 * Holds status of data collection.
 */
data class DataCollectionState(
    /**
     * Current status of performance collection.
     */
    val performance: CollectionState,
    /**
     * Current status of Crashlytics collection.
     */
    val crashlytics: CollectionState,
    /**
     * Current session sampling rate.
     */
    val sessionSamplingRate: Double
) {
    /**
     * The label reads DataCollectionStatus, not the class name, so anything matching this text in
     * logs must expect that.
     */
    override fun toString() =
        "DataCollectionStatus(performance=$performance, crashlytics=$crashlytics, sessionSamplingRate=$sessionSamplingRate)"
}
