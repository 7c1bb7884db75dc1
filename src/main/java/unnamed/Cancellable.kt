/*
 * A one-method contract for stopping work; each implementer decides what cancel stops.
 */
package unnamed

interface Cancellable {
    fun cancel()
}
