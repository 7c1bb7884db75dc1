package unnamed

import androidx.fragment.app.activityViewModels

/** The boosts sheet: a chosen boost goes back to the screen that opened it. */
class BoostsBottomSheet : BaseBottomSheetFragment() {
    val boostsSheetViewModel: SheetActionsViewModel by activityViewModels()
}
