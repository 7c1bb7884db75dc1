/*
 * A single stateless UiEvent value, so identity comparison matches every use.
 */
package unnamed

object ReloadSearchEvent : UiEvent
