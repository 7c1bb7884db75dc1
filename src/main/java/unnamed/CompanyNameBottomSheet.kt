package unnamed

/** The settings screen's sheet for the advertiser's company name. */
class CompanyNameBottomSheet : ComposeDialogFragment() {
    fun string(id: Int): String = getString(id)
}
