/*
 * Compose's left-to-right or right-to-left layout direction, named in this package.
 */
package unnamed

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
