package unnamed

/** A bottom sheet the screens' event handling opens with its arguments. */
class PostAdvertBottomSheet : BaseBottomSheetFragment()
