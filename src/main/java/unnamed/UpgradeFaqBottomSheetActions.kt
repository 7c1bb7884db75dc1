package unnamed

/** Back from the site the sheet sent the user to: the sheet closes, or the screen when nothing is left to pop. */
fun UpgradeFaqBottomSheet.resumePendingAction() {
    if (!parentFragmentManager.popBackStackImmediate()) {
        requireActivity().finish()
    }
}
