/*
 * Lets code refer to Compose's semantics property receiver as ActionScope.
 */
package unnamed

typealias ActionScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver
