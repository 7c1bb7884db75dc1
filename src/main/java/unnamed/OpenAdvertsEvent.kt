/*
 * Carries the AdvertScreenArgs for the adverts screen and compares them by value.
 */
package unnamed

data class OpenAdvertsEvent(val args: AdvertScreenArgs)
