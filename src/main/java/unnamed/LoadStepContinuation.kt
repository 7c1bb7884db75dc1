package unnamed

import kotlin.Unit

/**
 * Runs one advert step chosen by stage. DAO calls sit inside runCatching, so their failures come
 * back as a Result rather than being thrown.
 */
class LoadStepContinuation(private val owner: AdvertActionHandler, private val stage: Int) : suspend () -> Any {
    constructor(owner: AdvertActionHandler, completion: kotlin.coroutines.Continuation<*>?, stage: Int) : this(owner, stage)

    override suspend fun invoke(): Any {
        return when (stage) {
            0 -> {
                runCatching { owner.singleAdvertDao.removeAdvert(owner.state.advert) }
            }
            1 -> {
                owner.fetchAndStoreAdvert()
                Unit
            }
            2 -> {
                // The marker is set before navigating so that a later stage 3 run refetches.
                owner.state.marker = Marker.FIRST
                owner.emit(NavigationAction(NavigationTarget()))
                Unit
            }
            3 -> {
                // Refetches only when a marker is set, then always clears the marker.
                if (owner.state.marker != null) {
                    owner.fetchAndStoreAdvert()
                }
                owner.state.marker = null
                Unit
            }
            4 -> {
                owner.show(MessageAction(createMessage(MessageType.ADVERT)))
                Unit
            }
            5 -> {
                runCatching { owner.singleAdvertDao.hideAdvert(owner.state.advert) }
            }
            6 -> {
                runCatching { owner.singleAdvertDao.restoreAdvert(owner.state.advert) }
            }
            else -> {
                // Any stage above 6 acts like stage 6.
                runCatching { owner.singleAdvertDao.restoreAdvert(owner.state.advert) }
            }
        }
    }
}
