package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/** Builds the post advert landing screen: advert type cards, drafts, questions and reviews. */
class PostAdvertLandingBuilder(
    app: Application,
    val featureManager: FeatureManager,
    val draftCardBuilder: AdvertFormFields,
) : AdvertViewModelBase(app) {

    /** Opened with arguments the screen was pushed from another one and goes back; else it closes. */
    fun buildTopBar(hasArgs: Boolean): TopBarModel =
        TopBarFactory.create(string(R.string.post_ad), if (hasArgs) R.drawable.ic_back else R.drawable.ic_close)

    fun offeredPriceLabel(): String = string(R.string.free_to_post_ad)

    fun wantedPriceLabel(): String = string(R.string.free_to_post_ad)

    companion object {
        /** A question row that opens [faq] when clicked. */
        fun faqItem(faq: Faq, question: String): TextItem = TextItem.create(question, key = UiBuilder.click(faq))
    }
}
