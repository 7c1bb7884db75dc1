package unnamed

import com.ralletix.App
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/** The advert preview's screen: only the extra its caller reads the previewed draft from. */
class AdvertPreviewActivity {
    companion object {
        const val EXTRA_ADVERT_TO_PREVIEW = "EXTRA_ADVERT_TO_PREVIEW"
    }
}

/** The wanted advert a preview draft holds. */
fun AdWanted.Companion.fromDraft(draft: PreviewState): AdWanted = draft.advert as AdWanted

/** The offered advert a preview draft holds. */
fun AdOffered.Companion.fromDraft(draft: PreviewState): AdOffered = draft.advert as AdOffered

/** The stats key of the my adverts page, under which its daily view counts are kept. */
fun App.Companion.getMyAdsPageStatsKey(): String = "my_ads_page_stats"
