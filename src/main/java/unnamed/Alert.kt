/*
 * UI event carrying a single Action that gives the alert's type.
 */
package unnamed

data class Alert(
	val type: Action
) : UiEvent
