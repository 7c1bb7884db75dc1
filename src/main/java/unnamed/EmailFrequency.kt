/*
 * Saved-state data class that carries a single Alert2 value.
 */
package unnamed

data class EmailFrequency(
    val alert: Alert2
) : SavedStateBase()
