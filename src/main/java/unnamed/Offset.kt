/*
 * Lets this package name the Compose geometry Offset without an import.
 */
package unnamed

typealias Offset = androidx.compose.ui.geometry.Offset
