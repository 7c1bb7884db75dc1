/*
 * Holds a ScreenArgs value and exposes it through the ArgsCarrier type.
 */
package unnamed

public class ArgsWrapper17(
    public val args: ScreenArgs,
) : ArgsCarrier
