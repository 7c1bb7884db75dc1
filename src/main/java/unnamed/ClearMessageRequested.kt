/*
 * A single OpenAction value that carries no data, matched by identity.
 */
package unnamed

object ClearMessageRequested : OpenAction
