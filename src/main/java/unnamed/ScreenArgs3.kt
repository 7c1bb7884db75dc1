/*
 * Wraps route arguments as an ArgsHolderInterfaceC, adding no members.
 */
package unnamed

class ScreenArgs3(
    val args: RouteArgs,
) : ArgsHolderInterfaceC
