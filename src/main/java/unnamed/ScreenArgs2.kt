/*
 * Screen arguments object that only holds a mode wrapper.
 */
package unnamed

class ScreenArgs2(val args: ModeWrapper) : ArgsHolderInterfaceC
