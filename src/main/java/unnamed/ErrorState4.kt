/*
 * UI state holding an error message, printed as Error(message=...).
 */
package unnamed

internal data class ErrorState4(override val message: String) : UiState2() {

	override fun toString(): String = "Error(message=$message)"
}
