/*
 * Carries the BasicProfileArgs for the basic profile screen and compares them by value.
 */
package unnamed

data class OpenBasicProfile(val args: BasicProfileArgs)
