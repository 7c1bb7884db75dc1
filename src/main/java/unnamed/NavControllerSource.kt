package unnamed

/**
 * Where [BaseFragment2.findNavController] looks up its controller: the host activity's or the
 * fragment's own.
 */
sealed interface NavControllerSource

object ActivityNavSource : NavControllerSource

object FragmentNavSource : NavControllerSource
