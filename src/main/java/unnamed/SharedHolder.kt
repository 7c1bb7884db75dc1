/*
 * Holds one shared SharedHolder, created when the companion is first initialised.
 */
package unnamed

class SharedHolder {
    companion object {
        @JvmField
        val instance: SharedHolder = SharedHolder()
    }
}
