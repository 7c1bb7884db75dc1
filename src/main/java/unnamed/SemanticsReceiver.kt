/*
 * Gives Compose's semantics property receiver a shorter name in this package.
 */
package unnamed

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
