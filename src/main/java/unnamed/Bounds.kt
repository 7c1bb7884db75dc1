/*
 * Lets code name Compose's geometry Rect as Bounds, the same type.
 */
package unnamed

typealias Bounds = androidx.compose.ui.geometry.Rect
