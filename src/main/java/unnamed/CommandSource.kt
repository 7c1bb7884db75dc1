/*
 * Another name for the policy that decides when a shared flow's upstream runs.
 */
package unnamed

typealias CommandSource = kotlinx.coroutines.flow.SharingStarted
