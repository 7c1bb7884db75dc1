/*
 * Holds a LocationRequest as args, serving as both ArgsCarrier and ModeProviderInterface.
 */
package unnamed

internal class ArgsHolder(val args: LocationRequest) : ArgsCarrier, ModeProviderInterface
