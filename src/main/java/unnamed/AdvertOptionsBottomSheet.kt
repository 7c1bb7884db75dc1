package unnamed

import androidx.fragment.app.activityViewModels

/** The advert options sheet: a chosen option goes back to the screen that opened it. */
class AdvertOptionsBottomSheet : BaseBottomSheetFragment() {
    val advertOptionsViewModel: SheetActionsViewModel by activityViewModels()
}
