package unnamed

/**
 * The bottom sheet that asks for the user's basic profile; shown with the profile arguments and
 * the sheet configuration given through setArgs.
 */
class BasicProfileBottomSheet : BaseBottomSheetFragment()
