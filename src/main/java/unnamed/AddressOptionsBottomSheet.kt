package unnamed

import androidx.fragment.app.activityViewModels

/** The address options sheet: a chosen address goes back to the address step. */
class AddressOptionsBottomSheet : BaseBottomSheetFragment() {
    val addressOptionsViewModel: SheetActionsViewModel by activityViewModels()
}
