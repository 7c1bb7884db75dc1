/*
 * Wraps a successful list result; toString prints it as Success(items=...).
 */
package unnamed

data class ItemsSuccess(val items: List<Any?>) : ItemsResult {
    override fun toString() = "Success(items=$items)"
}
