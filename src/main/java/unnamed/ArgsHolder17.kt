/*
 * Wraps a HomeArgs value so it can be passed as an ArgsBase.
 */
package unnamed

class ArgsHolder17(
    val args: HomeArgs,
) : ArgsBase()
