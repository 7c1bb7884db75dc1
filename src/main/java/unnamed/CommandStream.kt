/*
 * Another name for the flow of start and stop commands that a sharing policy emits.
 */
package unnamed

typealias CommandStream = kotlinx.coroutines.flow.Flow<kotlinx.coroutines.flow.SharingCommand>
