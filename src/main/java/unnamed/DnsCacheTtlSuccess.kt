/*
 * A success result carrying the original DNS cache TTL, which may be null.
 */
package unnamed

data class DnsCacheTtlSuccess(val originalDnsCacheTtl: String?) : DnsCacheTtlResult() {
    override fun toString(): String {
        return "Success(originalDnsCacheTtl=$originalDnsCacheTtl)"
    }
}
