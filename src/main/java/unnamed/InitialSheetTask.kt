package unnamed

import kotlin.coroutines.Continuation

/** The address sheet's first load: the form saved earlier, else the one handed in, then the sheet built from it. */
class InitialSheetTask(
    private val handler: AddressSheetHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val saved = handler.savedStateHandle.get<AddressForm>("draft")
        handler.draft = saved ?: handler.savedStateHandle.get<AddressForm>("args")!!
        handler.savedStateHandle["draft"] = handler.draft
        handler.rebuildSheet(null)
    }
}
