/*
 * Carries the id of one advert as an OpenAction event.
 */
package unnamed

data class HideAdvertRequested(val advertId: String) : OpenAction
