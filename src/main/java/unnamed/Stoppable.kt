/*
 * Something that can be told to stop with one call.
 */
package unnamed

interface Stoppable {
    fun stop()
}
