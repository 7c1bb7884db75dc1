/*
 * A single stateless SearchFilterAction; all uses share one instance.
 */
package unnamed

object AlertActivatedAction : SearchFilterAction
