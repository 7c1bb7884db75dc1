/*
 * Names a read-only StateFlow of Int, which always holds a value.
 */
package unnamed

typealias CountState = kotlinx.coroutines.flow.StateFlow<Int>
