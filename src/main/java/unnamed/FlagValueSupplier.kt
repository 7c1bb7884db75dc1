/*
 * Exposes one nullable value of any type through a read-only property.
 */
package unnamed

interface FlagValueSupplier {
    val flagValue: Any?
}
