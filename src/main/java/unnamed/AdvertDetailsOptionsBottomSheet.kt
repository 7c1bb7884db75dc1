package unnamed

/**
 * The advert details options sheet (report, hide, share interest); shown with the advert's
 * arguments given through setArgs. Its actions run in AdvertDetailsOptionsViewModel's handler.
 */
class AdvertDetailsOptionsBottomSheet : BaseBottomSheetFragment()
