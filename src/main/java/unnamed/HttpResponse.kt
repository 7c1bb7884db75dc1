/*
 * Holds an HTTP status, body and headers, and derives the request id and success flags from them.
 */
package unnamed

internal class HttpResponse(
    val statusCode: Int,
    val body: String?,
    val headers: Map<String, List<String>>,
) {
    /**
     * Takes the first Request-Id value, matching the name case-insensitively; a missing or blank
     * value gives null.
     */
    val requestId = findHeader("Request-Id")
        ?.firstOrNull()
        ?.ifBlank { null }
        ?.let { ValueWrapper(value = it) }
    /**
     * Only 200 counts as successful, but isError is false for every 2xx code, so 204 is neither.
     */
    val isSuccessful = statusCode == 200
    val isError = statusCode !in 200..299

    /**
     * If the map holds the key in two casings, the first entry in map order wins.
     */
    fun findHeader(key: String): List<String>? = headers.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HttpResponse) return false

        if (statusCode != other.statusCode) return false
        if (body != other.body) return false
        if (headers != other.headers) return false

        return true
    }

    /**
     * Uses the same three fields as equals. A null body hashes to 0.
     */
    override fun hashCode(): Int {
        var rr = statusCode
        rr = 31 * rr + body.hashCode()
        rr = 31 * rr + headers.hashCode()
        return rr
    }

    /**
     * Leaves out body and headers.
     */
    override fun toString() = "Request-Id: $requestId, Status Code: $statusCode"
}
