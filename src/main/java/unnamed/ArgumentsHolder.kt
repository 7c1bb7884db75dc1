/*
 * Wraps an ArgsData value so that it can be passed wherever an ArgsContract is expected.
 */
package unnamed

class ArgumentsHolder(val args: ArgsData) : ArgsContract
