package unnamed

/**
 * The post-advert flow's model as its draft-creating step reads it: the interests sync worker, the
 * draft store, the flow's draft state and the order of its screens.
 */
class ScreenViewModel4(
    val syncWorker: Any,
    val draftRepository: Any,
    val draftState: Any,
    val jsonState: Any,
)
