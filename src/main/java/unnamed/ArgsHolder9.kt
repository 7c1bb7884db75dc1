/*
 * Screen event that only carries the ScreenArgs given at construction.
 */
package unnamed

class ArgsHolder9(val args: ScreenArgs) : ScreenEvent
