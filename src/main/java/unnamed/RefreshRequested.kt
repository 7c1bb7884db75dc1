/*
 * A single stateless OpenAction value; every use shares this one instance.
 */
package unnamed

object RefreshRequested : OpenAction
