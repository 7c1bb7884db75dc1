/*
 * Names Compose's SnapshotMutationPolicy over any nullable value as MutationPolicy.
 */
package unnamed

typealias MutationPolicy = androidx.compose.runtime.SnapshotMutationPolicy<Any?>
