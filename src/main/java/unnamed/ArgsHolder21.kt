/*
 * Wraps a ModeTransitionArgs value so it can be used as an ArgsContainer.
 */
package unnamed

class ArgsHolder21(
    val args: ModeTransitionArgs,
) : ArgsContainer
