package unnamed

/** The advertiser type step's dependencies (form view model, session, draft state), read by AdvertDraftHandler as a triple. */
typealias BottomSheetToolbarBinding2 = ValueTriple<*, *, *>
