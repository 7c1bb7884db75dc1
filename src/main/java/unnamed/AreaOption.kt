/*
 * Carries a single area id as an address source value.
 */
package unnamed

data class AreaOption(
    val areaId: String,
) : AddressSource
