/*
 * Implements OriginItem by exposing the private from key through getFrom.
 */
package unnamed

class SourceContext(
    private val from: ThreadKey,
    val id: String,
    val context: String) : OriginItem {
    override fun getFrom() = from
}
