package unnamed

/** Closes the search status screen. */
fun ConfirmListFragment.dismiss() {
    parentFragmentManager.popBackStack()
}

val ConfirmListFragment.errorTranslator: ErrorTranslator
    get() = ErrorTranslator(requireActivity().application, 0)
