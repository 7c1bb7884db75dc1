/*
 * Lets code name the Maps SDK's LatLngBounds as MapBounds; same type.
 */
package unnamed

typealias MapBounds = com.google.android.gms.maps.model.LatLngBounds
