/*
 * Gives Compose's Modifier a shorter local name, adding nothing else.
 */
package unnamed

typealias ViewModifier = androidx.compose.ui.Modifier
