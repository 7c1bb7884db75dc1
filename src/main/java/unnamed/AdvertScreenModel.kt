package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The posting flow screen's model: its requests run in [scope] and go out to the screen's collector. */
class AdvertScreenModel(val scope: CoroutineScope) {
    private val sent = MutableSharedFlow<AdvertFlowRequest>(extraBufferCapacity = 1)
    val requests: SharedFlow<AdvertFlowRequest> get() = sent

    suspend fun send(request: AdvertFlowRequest) = sent.emit(request)
}

/** A request of the posting flow, named by [name] and [tag]. */
data class AdvertFlowRequest(val name: String, val tag: String, val params: Map<String, String>? = null, val source: String? = null)

/** Builds a posting flow request; the trailing int marks the defaulted arguments. */
@Suppress("UNUSED_PARAMETER")
fun RequestFactory.Companion.create(name: String, tag: String, params: Map<String, String>?, source: String?, defaults: Int) =
    AdvertFlowRequest(name, tag, params, source)
