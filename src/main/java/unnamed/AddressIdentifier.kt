/*
 * Holds one address id string and marks it as a Marker.
 */
package unnamed

class AddressIdentifier(
    val addressId: String
) : Marker
