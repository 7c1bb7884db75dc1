package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.ralletix.ui.screen.PostAdvertFragment

/** The room offered card: an offered draft in progress opens its options; else a new room advert, within the quota. */
class OfferedAdClickListener(private val fragment: PostAdvertFragment, private val draftWrapper: DraftWrapper) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            draftWrapper.draft is ShortLetDraft -> fragment.showAdvertOptions(draftWrapper, fragment.shouldShowListingQuotas(draftWrapper))
            fragment.listingQuotasHelper.isQuotaReached() -> fragment.showListingQuotasSheet()
            else -> fragment.startPlaceAd(true, false)
        }
    }
}

/** The whole property card: a new whole property advert, within the quota. */
class WholePropertyClickListener(private val fragment: PostAdvertFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.listingQuotasHelper.isQuotaReached()) fragment.showListingQuotasSheet() else fragment.startPlaceAd(true, true)
    }
}

/** The room wanted card: a wanted draft in progress opens its options; else the wanted advert is posted or edited. */
class WantedAdClickListener(
    private val fragment: PostAdvertFragment,
    private val editWantedAdvert: Boolean,
    private val hasDraft: Boolean,
    private val draftWrapper: DraftWrapper,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!editWantedAdvert && hasDraft && draftWrapper.draft is RoomWantedDraft) {
            fragment.showAdvertOptions(draftWrapper, false)
        } else {
            fragment.startPlaceAd(false, false)
        }
    }
}

/** The bottom bar's continue: the options of the draft in progress. */
class ProgressClickListener(private val fragment: PostAdvertFragment, private val draftWrapper: DraftWrapper) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.showAdvertOptions(draftWrapper, fragment.shouldShowListingQuotas(draftWrapper))
}

/** A step of the posting flow that names an advert type starts placing that advert. */
class DraftObserver2(private val fragment: PostAdvertFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val type = (value as? TypeHolder)?.type ?: value as? DraftType ?: return
        fragment.startPlaceAd(type !is RoomWantedDraftType, type is WholePropertyDraftType)
    }
}
