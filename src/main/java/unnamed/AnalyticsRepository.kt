package unnamed

/** Analytics events: how they are composed, their context, and where they are stored. */
class AnalyticsRepository(
    val composer: EventComposer,
    val context: EventContext,
    val storage: StorageWrapper,
    val config: DraftAdvertStateDao,
)
