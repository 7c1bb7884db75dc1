/*
 * Wraps a HolderArgs instance, exposed as args, in an ArgsHolderBase.
 */
package unnamed

class ArgsHolder24 constructor(
    val args: HolderArgs
) : ArgsHolderBase
