package unnamed

/** The advert-draft helper of the advert form: the drafts and the step state kept for them. */
class DraftSummaryFormatter(
    val draftRepository: DraftRepository,
    val draftAdvertStateDao: DraftAdvertStateDao,
)
