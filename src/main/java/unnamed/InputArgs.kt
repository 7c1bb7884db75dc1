/*
 * Command that carries only the open arguments it was built with.
 */
package unnamed

class InputArgs(
    val args: OpenArgs,
) : Command
