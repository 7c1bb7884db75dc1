/*
 * Declares a type with one no-argument release() method, nothing more.
 */
package unnamed

interface Releasable {
    fun release()
}
