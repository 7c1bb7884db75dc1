package unnamed

/**
 * The advert details screen's rows: the title and the full description; [highlight] is the action
 * the screen draws attention to, if any.
 */
fun AdvertDetailsBuilder.buildViewState(advert: AdvertModel, draft: AdvertDraft2, highlight: Any?): ScreenState =
    ScreenState.create(
        content = listOf(TextItem.bold(advert.title.orEmpty()), TextItem.body(advert.sourceAd?.fullDescription.orEmpty())),
        title = advert.title.orEmpty(),
    )
