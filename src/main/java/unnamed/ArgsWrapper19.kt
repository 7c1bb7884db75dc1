/*
 * Navigation target whose only payload is a PlaceAdvertArgs value.
 */
package unnamed

class ArgsWrapper19(
    val args: PlaceAdvertArgs,
) : NavigationTarget()
