/*
 * A stateless ArgsContract singleton, so every reference to it is the same instance.
 */
package unnamed

object MessageBarRequested : ArgsContract
