/*
 * Screen arguments that carry a single city identifier string.
 */
package unnamed

class CityIdArgs(
    val cityId: String
) : ScreenArgs
