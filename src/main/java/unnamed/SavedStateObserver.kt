package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.App
import com.ralletix.model.business.ExtraListing1month
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The extra listings sheet's start (kind 6): the sheet draft restored from "savedDraft", or a new
 * one for the "args" mode, kept in the saved state; then the products are loaded.
 */
class SavedStateObserver(
    val savedStateHandle: SavedStateHandle,
    val handler: AdvertHandler,
    val liveData: SourceLiveData,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {

    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run(): Any? {
        var draft = savedStateHandle.get<ExtraListingsDraft>("savedDraft")
        if (draft == null) {
            val args = savedStateHandle.get<ExtraListingsArgs>("args")
            draft = ExtraListingsDraft(args?.mode ?: PostMode, ExtraListing1month().productId(App.instance.packageName))
            savedStateHandle["savedDraft"] = draft
        }
        handler.draftOrSessionManager = draft
        handler.renderSheet()
        handler.refreshProducts(false)
        return Unit
    }
}
