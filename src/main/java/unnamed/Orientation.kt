/*
 * Brings Compose's gesture Orientation enum into this package under the same name.
 */
package unnamed

typealias Orientation = androidx.compose.foundation.gestures.Orientation
