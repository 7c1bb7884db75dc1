/*
 * Wraps an OpenArgs value for use wherever an ArgsCarrier is expected.
 */
package unnamed

class OpenArgsHolder(val args: OpenArgs) : ArgsCarrier
