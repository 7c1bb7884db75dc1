package unnamed

import androidx.fragment.app.activityViewModels

/** The extra listings sheet: its result goes back to the screen that opened it. */
class ExtraListingsBottomSheet : BaseBottomSheetFragment() {
    val sharedResultViewModel: SharedResultViewModel by activityViewModels()
}
