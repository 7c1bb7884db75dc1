/*
 * Wraps one ModeContextHolder value so it can be passed where an ArgsHolderInterfaceC is expected.
 */
package unnamed

class ArgsWrapper20(
    val args: ModeContextHolder
) : ArgsHolderInterfaceC
