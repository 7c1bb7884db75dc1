/*
 * Saved-state data class holding a single Alert2 value.
 */
package unnamed

data class PushFrequency(val alert: Alert2) : SavedStateBase()
