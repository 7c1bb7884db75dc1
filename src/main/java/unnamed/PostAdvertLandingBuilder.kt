package unnamed

import com.ralletix.spareroomuk.R

/** The post advert landing builder is the AdvertFormMapper built with SessionManager2 second (see its constructors). */
typealias PostAdvertLandingBuilder = AdvertFormMapper

val AdvertFormMapper.draftsProvider: DraftSummaryFormatter get() = secondDependency as DraftSummaryFormatter

val AdvertFormMapper.reviewsBuilder: Downloader get() = thirdDependency as Downloader

val AdvertFormMapper.draftCardBuilder: AdvertFormFields get() = fourthDependency as AdvertFormFields

val AdvertFormMapper.featureManager: FeatureManager get() = fifthDependency as FeatureManager

/** Opened with arguments the screen was pushed from another one and goes back; else it closes. */
fun AdvertFormMapper.buildTopBar(hasArgs: Boolean): TopBarModel =
    TopBarFactory.create(string(R.string.post_ad), if (hasArgs) R.drawable.ic_back else R.drawable.ic_close)

fun AdvertFormMapper.offeredPriceLabel(): String = string(R.string.free_to_post_ad)

fun AdvertFormMapper.wantedPriceLabel(): String = string(R.string.free_to_post_ad)

/** A question row that opens [faq] when clicked. */
fun AdvertFormMapper.Companion.faqItem(faq: Faq, question: String): TextItem = TextItem.create(question, key = UiBuilder.click(faq))
