/*
 * Gives kotlinx.coroutines' CoroutineScope the name TaskScope; both names are one type.
 */
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
