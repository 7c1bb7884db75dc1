/*
 * LocationFix is another name for LocationResult: found, unavailable or denied.
 */
package unnamed

typealias LocationFix = LocationResult
