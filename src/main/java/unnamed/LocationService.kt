/*
 * LocationService names LocationClient, which checks location settings, then asks for one fix.
 */
package unnamed

typealias LocationService = LocationClient
