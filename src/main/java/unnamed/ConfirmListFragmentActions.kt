/*
 * Each read builds a new ErrorTranslator from the activity's application, and it throws if the
 * fragment has no activity.
 */
package unnamed

val ConfirmListFragment.errorTranslator: ErrorTranslator
    get() = ErrorTranslator(requireActivity().application, 0)
