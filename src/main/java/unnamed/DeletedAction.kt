/*
 * A stateless search filter action; every use shares one instance.
 */
package unnamed

object DeletedAction : SearchFilterAction
