/*
 * Wraps one city identifier as an ExtendedMessageType value, with data-class equality and copying.
 */
package unnamed

data class CityOption(
    val cityId: String
) : ExtendedMessageType
