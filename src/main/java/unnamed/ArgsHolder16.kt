/*
 * An ArgsBase subclass that only carries its args value.
 */
package unnamed

class ArgsHolder16(
    val args: TypeHolder
) : ArgsBase()
