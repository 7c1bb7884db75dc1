/*
 * Carries the LoginArgs for the login screen and compares them by value.
 */
package unnamed

data class OpenLogin(val args: LoginArgs)
