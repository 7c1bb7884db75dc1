package unnamed

import androidx.fragment.app.activityViewModels

/** The settings screen's sheet for the advertiser's company name. */
class CompanyNameBottomSheet : ComposeDialogFragment() {
    /** Where the sheet reports the name was updated or cleared, for the settings screen. */
    val resultViewModel: SharedResultViewModel by activityViewModels()

    fun string(id: Int): String = getString(id)
}
