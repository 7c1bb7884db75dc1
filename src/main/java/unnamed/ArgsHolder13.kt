/*
 * Wraps a ScreenArgs value so it can be passed where an ArgsCarrier is expected.
 */
package unnamed

class ArgsHolder13(val args: ScreenArgs): ArgsCarrier
