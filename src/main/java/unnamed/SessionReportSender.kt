/*
 * Builds one session report on each invocation and publishes it, provided
 * SessionLogPublisher.shouldLogSession allows it. invoke gathers the installation data, the app,
 * the settings and the registered subscribers. finish then works out a collection mode for each
 * SDK, assembles a SessionRecord with the sampling rate and app details, and sends it through the
 * publisher's eventSink.
 */
package unnamed

class SessionReportSender(
    private val sessionGate: SessionLogPublisher,
    private val sessionDetailsInput: SessionSnapshot
) {

    suspend operator fun invoke() {
        val stillRunning = SessionLogPublisher.shouldLogSession(sessionGate)
        // When logging is not allowed, nothing is loaded or published.
        if (!stillRunning) return

        val installation = InstallationInfo.load(sessionGate.installations)

        val app = sessionGate.app
        val settings = sessionGate.settings

        val dataCollection: Map<SubscriberName, SubscriberHandle> = SubscriberRegistry.subscribers()

        finish(installation, app, sessionDetailsInput, settings, dataCollection, sessionGate)
    }

    private fun finish(
        installation: InstallationInfo,
        firebaseApp: AppHandle,
        details: SessionSnapshot,
        settings: SessionSettingsSource,
        dataCollection: Map<SubscriberName, SubscriberHandle>,
        sourceSnapshot: SessionLogPublisher
    ) {
        val firebaseInstallationId = installation.installationId
        val firebaseAuthenticationToken = installation.authToken
        val sessionId = details.sessionId

        // An SDK missing from the map is COLLECTION_SDK_NOT_INSTALLED; otherwise its
        // collectionEnabled() picks ENABLED or DISABLED. For example, a map holding only
        // CRASHLYTICS with collection on gives performance NOT_INSTALLED and crashlytics ENABLED.
        val performanceCollection = when (dataCollection[SubscriberName.PERFORMANCE]) {
            null -> DataCollectionMode.COLLECTION_SDK_NOT_INSTALLED
            else -> if (dataCollection[SubscriberName.PERFORMANCE]!!.subscriber.collectionEnabled()) {
                DataCollectionMode.COLLECTION_ENABLED
            } else {
                DataCollectionMode.COLLECTION_DISABLED
            }
        }

        val crashlyticsCollection = when (dataCollection[SubscriberName.CRASHLYTICS]) {
            null -> DataCollectionMode.COLLECTION_SDK_NOT_INSTALLED
            else -> if (dataCollection[SubscriberName.CRASHLYTICS]!!.subscriber.collectionEnabled()) {
                DataCollectionMode.COLLECTION_ENABLED
            } else {
                DataCollectionMode.COLLECTION_DISABLED
            }
        }

        // The sampling rate comes from the settings as they are when the report is built.
        val sessionSampleRate = settings.samplingRate()

        val record = SessionRecord(
            sessionId,
            details.originId,
            details.index,
            details.startTime,
            CollectionStatus(
                performanceCollection,
                crashlyticsCollection,
                sessionSampleRate
            ),
            firebaseInstallationId,
            firebaseAuthenticationToken
        )

        val report = SessionReport(
            record,
            SessionEventFactory.appDetails(firebaseApp)
        )

        // A RuntimeException from publish is swallowed, so invoke still returns normally; other
        // exceptions still propagate.
        try {
            sourceSnapshot.eventSink.publish(report)
        } catch (unused: RuntimeException) {
            // publishing failures are ignored
        }
    }
}
