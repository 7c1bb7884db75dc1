/*
 * A Command that only carries a SerializedContext as its args.
 */
package unnamed

class ArgsHolder23(val args: SerializedContext) : Command
