/*
 * Runs one advert action, chosen by stage, against an AdvertActionHandler, casting its draft and
 * DAO fields to AdvertDraft2 and SingleAdvertDao on each use. Stage 0 removes the draft's advert,
 * stage 5 hides it, and stage 6 or any other value restores it; failures come back in a Result.
 * All other branches return Unit.
 */
package unnamed

import kotlin.Unit

class LoadStepContinuation(private val owner: AdvertActionHandler, private val stage: Int) : suspend () -> Any {
    /**
     * The completion argument is ignored.
     */
    constructor(owner: AdvertActionHandler, completion: kotlin.coroutines.Continuation<*>?, stage: Int) : this(owner, stage)

    override suspend fun invoke(): Any {
        return when (stage) {
            0 -> {
                runCatching { (owner.singleAdvertDaoOrLocationService as SingleAdvertDao).removeAdvert((owner.draft as AdvertDraft2).advert) }
            }
            1 -> {
                owner.fetchAndStoreAdvert()
                Unit
            }
            2 -> {
                (owner.draft as AdvertDraft2).marker = Marker.FIRST
                owner.emit(NavigationAction3(NavigationTarget()))
                Unit
            }
            3 -> {
                // Fetches only when a marker is set, for example FIRST after stage 2; the marker
                // is then cleared either way.
                if ((owner.draft as AdvertDraft2).marker != null) {
                    owner.fetchAndStoreAdvert()
                }
                (owner.draft as AdvertDraft2).marker = null
                Unit
            }
            4 -> {
                owner.showState(MessageAction(createMessage(MessageType.ADVERT)))
                Unit
            }
            5 -> {
                runCatching { (owner.singleAdvertDaoOrLocationService as SingleAdvertDao).hideAdvert((owner.draft as AdvertDraft2).advert) }
            }
            6 -> {
                runCatching { (owner.singleAdvertDaoOrLocationService as SingleAdvertDao).restoreAdvert((owner.draft as AdvertDraft2).advert) }
            }
            else -> {
                runCatching { (owner.singleAdvertDaoOrLocationService as SingleAdvertDao).restoreAdvert((owner.draft as AdvertDraft2).advert) }
            }
        }
    }
}
