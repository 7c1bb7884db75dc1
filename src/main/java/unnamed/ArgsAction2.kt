package unnamed

/**
 * [ScreenAction] carrying its arguments.
 */
class ArgsAction2(val args: ModeHolder) : ScreenAction
