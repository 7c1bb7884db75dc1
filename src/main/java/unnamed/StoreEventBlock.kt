package unnamed

import com.ralletix.model.business.LabelsRepository
import kotlin.coroutines.Continuation

/** Sends [event] to the sheet through [store]'s events. */
@Suppress("UNUSED_PARAMETER")
fun StoreEventBlock(event: Any, store: LabelsRepository, completion: Continuation<*>?, kind: Int): suspend () -> Unit = {
    store.events.post(event)
}
