package unnamed

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

/** The parts of a request being put together; AdvertDisplayHelper(RequestDraft) freezes them. */
class RequestDraft(@Suppress("UNUSED_PARAMETER") fromRequest: Boolean) {
    var url: HttpUrl? = null
    var method: String? = "GET"
    var headers: Headers.Builder = Headers.Builder()
    var body: RequestBody? = null
    var alternateUrl: HttpUrl? = null
    var tags: MutableMap<Any?, Any?> = mutableMapOf()
}
