/*
 * Passes the stored value to an analytics listener, as the primary value for kind 0 and as the
 * secondary value for any other kind.
 */
package unnamed

class IndexedCallback(
    private val value: Int,
    private val kind: Int,
) : Function1<AnalyticsListener, Unit> {

    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            0 -> listener.onPrimaryValue(value)
            else -> listener.onSecondaryValue(value)
        }
    }
}
