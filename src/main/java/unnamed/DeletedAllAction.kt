/*
 * A single shared search filter action carrying no data, compared by identity.
 */
package unnamed

object DeletedAllAction : SearchFilterAction
