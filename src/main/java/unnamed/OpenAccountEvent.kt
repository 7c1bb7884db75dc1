/*
 * Carries the AccountScreenArgs for the account screen and compares them by value.
 */
package unnamed

data class OpenAccountEvent(val args: AccountScreenArgs)
