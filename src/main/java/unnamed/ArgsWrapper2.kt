/*
 * Wraps a LaunchArgs value so it can be passed as ScreenArgs.
 */
package unnamed

class ArgsWrapper2(
    val args: LaunchArgs
) : ScreenArgs
