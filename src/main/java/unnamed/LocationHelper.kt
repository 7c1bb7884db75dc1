/*
 * LocationHelper names LocationRepository2, which holds a LocationDao and a coroutine scope.
 */
package unnamed

typealias LocationHelper = LocationRepository2
