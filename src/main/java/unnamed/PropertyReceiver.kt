/*
 * Makes PropertyReceiver another name for Compose's SemanticsPropertyReceiver.
 */
package unnamed

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
