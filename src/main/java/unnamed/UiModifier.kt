/*
 * Lets code name Compose's Modifier as UiModifier interchangeably.
 */
package unnamed

typealias UiModifier = androidx.compose.ui.Modifier
