/*
 * Carries a LaunchArgs value as a UiComponent, exposed read-only through args.
 */
package unnamed

class ArgsCarrier2(
    val args: LaunchArgs,
) : UiComponent
