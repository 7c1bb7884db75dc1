package unnamed

import androidx.fragment.app.activityViewModels

/** The date entry sheet: the entered date goes back to the screen that opened it. */
class DateEntryBottomSheet : BaseBottomSheetFragment() {
    val resultViewModel: SharedResultViewModel by activityViewModels()
}
