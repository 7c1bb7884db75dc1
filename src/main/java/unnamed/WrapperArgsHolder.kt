/*
 * Carries an Args value wherever an ArgsSource is expected.
 */
package unnamed

class WrapperArgsHolder(
    val args: Args
) : ArgsSource
