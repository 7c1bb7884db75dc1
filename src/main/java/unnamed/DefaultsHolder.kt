/*
 * Keeps one shared empty DefaultsEntry and a mutable entry slot that starts as null.
 */
package unnamed

internal object DefaultsHolder {
    @JvmField
    val empty: DefaultsEntry = DefaultsEntry(null, null, null)

    @JvmField
    var instance: DefaultsEntry? = null
}
