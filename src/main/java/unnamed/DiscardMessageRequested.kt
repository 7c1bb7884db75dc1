/*
 * Contract arguments carrying one user name; equality compares that name.
 */
package unnamed

data class DiscardMessageRequested(val userName: String) : ArgsContract
