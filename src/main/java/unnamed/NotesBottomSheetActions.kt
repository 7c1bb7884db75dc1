package unnamed

/** Closes the notes sheet (shown on the back stack by [show]). */
fun NotesBottomSheet.dismiss() {
    parentFragmentManager.popBackStack()
}
