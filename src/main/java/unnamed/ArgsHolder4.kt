/*
 * Carries a ModeHolder as its args, typed as an ErrorType.
 */
package unnamed

class ArgsHolder4(
  val args: ModeHolder
) : ErrorType
