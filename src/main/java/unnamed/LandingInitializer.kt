package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The post advert landing screen's start (kind 29): the landing draft restored from "savedDraft",
 * or a new one, kept in the saved state; then the screen is drawn.
 */
class LandingInitializer(
    val handler: AdvertHandler,
    val savedStateHandle: SavedStateHandle,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {

    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run(): Any? {
        var draft = savedStateHandle.get<LandingDraft>("savedDraft")
        if (draft == null) {
            draft = LandingDraft(savedStateHandle.get<PostAdvertLandingArgs>("args") != null)
            savedStateHandle["savedDraft"] = draft
        }
        handler.landingDraftOrEventsDao = draft
        handler.renderLanding()
        return Unit
    }
}
