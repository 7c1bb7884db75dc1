package unnamed

/**
 * Carries screen arguments as a mode provider.
 */
class ArgsHolder(val args: ScreenArgs) : ModeProviderInterface
