package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The posting flow screen's model: its requests run in [scope] and go out, with its other events,
 * to the screen's collector; a request counts as running while it is being handed over.
 */
class AdvertScreenModel(val scope: CoroutineScope) {
    private val sent = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> get() = sent

    /** The request running now, if any. */
    val repository2 = AdvertFlowProgress()

    suspend fun send(request: AdvertFlowRequest) {
        repository2.flowStamp = request.tag
        try {
            sent.emit(request)
        } finally {
            repository2.flowStamp = null
        }
    }

    /** Drops the running request and tells the screen. */
    fun cancel() {
        val stamp = repository2.flowStamp ?: return
        repository2.flowStamp = null
        sent.tryEmit(AdvertFlowCancelled(stamp))
    }

    fun post(event: Any) {
        sent.tryEmit(event)
    }
}

/** The tag of the posting flow's running request; null while none runs. */
class AdvertFlowProgress {
    @Volatile
    var flowStamp: String? = null
}

/** The posting flow's request [tag] was dropped before it ended. */
data class AdvertFlowCancelled(val tag: String)

/** A request of the posting flow, named by [name] and [tag]. */
data class AdvertFlowRequest(val name: String, val tag: String, val params: Map<String, String>? = null, val source: String? = null)

/** Builds a posting flow request; the trailing int marks the defaulted arguments. */
@Suppress("UNUSED_PARAMETER")
fun RequestFactory.Companion.create(name: String, tag: String, params: Map<String, String>?, source: String?, defaults: Int) =
    AdvertFlowRequest(name, tag, params, source)
