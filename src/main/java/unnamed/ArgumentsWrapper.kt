/*
 * Carries a PermissionWrapper as an ArgsCarrier, exposed through args.
 */
package unnamed

class ArgumentsWrapper(val args: PermissionWrapper) : ArgsCarrier
