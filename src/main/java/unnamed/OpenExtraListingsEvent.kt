/*
 * Carries the ExtraListingsArgs for the extra listings screen and compares them by value.
 */
package unnamed

data class OpenExtraListingsEvent(val args: ExtraListingsArgs)
