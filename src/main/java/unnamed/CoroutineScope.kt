/*
 * Gives the kotlinx.coroutines scope interface a name in this package.
 */
package unnamed

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
