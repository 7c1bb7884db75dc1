/*
 * A single ArgsContract value that carries no data, matched by identity.
 */
package unnamed

object CloseRequested : ArgsContract
