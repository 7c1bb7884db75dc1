/*
 * Carries an ArgsC value as a UiComponentC, exposed read-only through args.
 */
package unnamed

class ArgsCarrierC(
    val args: ArgsC
) : UiComponentC
