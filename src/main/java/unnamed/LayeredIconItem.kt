/*
 * Holds an untyped list of icons, a padding defaulting to Padding.icons and an optional handler.
 */
package unnamed

data class LayeredIconItem(val icons: List<*>, val padding: Float = Padding.icons, val key: ActionHandler?)
