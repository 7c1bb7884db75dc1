package unnamed

import com.ralletix.model.business.advert.AbstractAd

/**
 * The advert details screen's rows: the title and the full description; [highlight] is the action
 * the screen draws attention to, if any.
 */
fun AdvertDetailsBuilder.buildViewState(advert: AbstractAd, draft: AdvertDraft2, highlight: Any?): ScreenState =
    ScreenState.create(
        content = listOf(TextItem.bold(advert.title), TextItem.body(advert.fullDescription)),
        title = advert.title,
    )
