/*
 * Wraps OpenArgs so they can be passed wherever an ArgsSource is expected.
 */
package unnamed

class ArgsWrapper18(val args: OpenArgs) : ArgsSource
