/*
 * Gives the Compose snapshot StateRecord class a short name here.
 */
package unnamed

typealias StateRecord = androidx.compose.runtime.snapshots.StateRecord
