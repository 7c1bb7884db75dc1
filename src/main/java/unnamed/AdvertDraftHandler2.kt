package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

/** The boosts step of the advert form: the boosts on offer, the option chosen, and the advert's photo. */
class AdvertDraftHandler2(
    scope: CoroutineScope,
    val stringProvider: StringProvider,
    mediatorLiveData: ErrorHandlerFactory = ErrorHandlerFactory(1),
) : BaseViewModel2(mediatorLiveData, scope = scope) {
    override val logTag = "BoostsHandler"

    var boosts: ArrayList<*>? = null

    val draft = BoostsDraft2()

    fun showMessage(key: ItemKey?, text: String?, translatableText: String?, isError: Boolean) {
        sendEvent(ShowMessageEvent2(SnackbarData(key, text, translatableText, isError)))
    }

    companion object {
        /** Draws the step again from its draft. */
        fun refresh(handler: AdvertDraftHandler2) = handler.postResult(handler.draft)
    }
}

/** The boosts step's draft: the boost options with the chosen one, and the photo uploaded for the advert. */
class BoostsDraft2 : Serializable {
    val attachments = BoostOptions()
    var photoState = PhotoState2()
}

class BoostOptions : Serializable {
    var options: List<DraftAttachments2>? = null
    var selected: DraftAttachments2? = null
    var hasHighlighted = false
}

data class PhotoState2(val picture: com.ralletix.model.business.Picture? = null) : Serializable
