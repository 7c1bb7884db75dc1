/*
 * Shows the post-an-advert screen, with cards for a room offered, a whole property and a room
 * wanted, plus a bottom bar for resuming a saved draft. setUpViews loads the draft in a coroutine,
 * then sets each card's free label, text and click listener from that draft and the current
 * session. The click listeners are built with this fragment, and the public methods open
 * PlaceAdActivity or the options and quota bottom sheets. PlaceAdActivity is started for result
 * with request code 4. When that result arrives, shouldRefresh is set, and the next onResume
 * rebuilds the views once.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import unnamed.ShortLetDraft as DraftAdOffered
import unnamed.RoomWantedDraft as DraftAdWanted
import com.ralletix.model.business.ListingQuotaAction
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.legacy.PlaceAdActivity
import com.ralletix.viewmodel.PostAdvertSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdvertDraftHelper
import unnamed.BindingFragment as BaseFragment
import unnamed.DraftObserver2
import unnamed.DraftWrapper
import unnamed.ListingQuotasHelper
import unnamed.ListingQuotasSheet
import unnamed.OfferedAdClickListener
import unnamed.PostAdvertFragmentBinding
import unnamed.PostAdvertOptionsArgs
import unnamed.PostAdvertOptionsSheet
import unnamed.ProgressClickListener
import unnamed.SessionManager
import unnamed.WantedAdClickListener
import unnamed.WholePropertyClickListener
import unnamed.hide
import unnamed.picturePath
import unnamed.show
import unnamed.title

class PostAdvertFragment : BaseFragment<PostAdvertFragmentBinding>() {

    @Inject
    lateinit var advertDraftHelper: AdvertDraftHelper
    /**
     * Set in onActivityResult and cleared in onResume right after the rebuild, so one return from
     * PlaceAdActivity causes exactly one extra setUpViews call.
     */
    private var shouldRefresh = false

    @Inject
    lateinit var sessionManager: SessionManager

    private val viewModel: PostAdvertSharedViewModel by activityViewModels()

    @Inject
    lateinit var listingQuotasHelper: ListingQuotasHelper

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4 is the request code used when starting PlaceAdActivity
        if (requestCode == 4) {
            // Only a flag is set here, and the rebuild is left to onResume, which follows the
            // result delivery.
            shouldRefresh = true
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PostAdvertFragmentBinding.inflate(inflater, container, false)
        return injectViews(binding)
    }

    public override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            setUpViews()
            shouldRefresh = false
        }
    }

    private val isLargeScreen: Boolean
        get() = requireContext().resources.getBoolean(R.bool.isLargeScreen)

    fun canPostOfferedAdForFree(): Boolean {
        // With no session this returns true, so the free labels are shown.
        return sessionManager.session?.canPostOfferedAdForFree ?: true
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view, getString(R.string.post_ad), false)
        setUpViews()
        viewModel.observeAdvertStepState(viewLifecycleOwner, DraftObserver2(this))
    }

    private fun setUpViews() {
        // Main.immediate runs the block straight away when already on the main thread, and it
        // resumes there after getDraft.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val draftWrapper = advertDraftHelper.getDraft()
            // The view can be destroyed while getDraft suspends, so the block returns before
            // touching binding when isViewAvailable() is false.
            if (!isViewAvailable()) {
                return@launch
            }
            if (isLargeScreen) {
                binding.txtParagraph.show()
            } else {
                binding.txtParagraph.hide()
            }

            binding.cardRoomOffered.setFreeLabelVisible(canPostOfferedAdForFree())
            binding.cardRoomOffered.description =
                getString(if (isLargeScreen) R.string.room_ad_desc else R.string.room_ad_desc_short)
            binding.cardRoomOffered.setOnClickListener(OfferedAdClickListener(this@PostAdvertFragment, draftWrapper))

            val wholePropertyDescription =
                getString(if (isLargeScreen) R.string.whole_property_ad_desc else R.string.whole_property_ad_desc_short)
            binding.cardWholeProperty.setFreeLabelVisible(canPostOfferedAdForFree())
            binding.cardWholeProperty.description = wholePropertyDescription
            binding.cardWholeProperty.setOnClickListener(WholePropertyClickListener(this@PostAdvertFragment))

            val hasWantedAdverts = sessionManager.session?.hasWantedAdverts == true
            val hasDraft = draftWrapper.hasDraft()
            // A draft of any other type, such as an offered one, leaves this false.
            val hasWantedDraft = hasDraft && draftWrapper.draft is DraftAdWanted
            // An existing wanted advert is offered for editing unless a wanted draft is in progress
            val editWantedAdvert = hasWantedAdverts && !hasWantedDraft
            // For example, with a wanted advert and no draft, editWantedAdvert is true, so the
            // free label is hidden and the button reads edit_ad. An offered draft gives the same
            // result. A wanted draft makes it false, so the label shows and the button reads
            // post_room_wanted_ad.
            binding.cardRoomWanted.setFreeLabelVisible(!editWantedAdvert)
            binding.cardRoomWanted.setButtonText(
                getString(if (editWantedAdvert) R.string.edit_ad else R.string.post_room_wanted_ad)
            )
            binding.cardRoomWanted.setOnClickListener(
                WantedAdClickListener(this@PostAdvertFragment, editWantedAdvert, hasDraft, draftWrapper)
            )

            binding.scrollView.show()

            // The bottom bar only appears when a draft exists, with the draft's progress formatted
            // into advert_progress.
            if (draftWrapper.hasDraft()) {
                binding.txtContinue.setOnClickListener(ProgressClickListener(this@PostAdvertFragment, draftWrapper))
                binding.txtProgress.text = getString(R.string.advert_progress, draftWrapper.progress)
                binding.bottomBar.show()
            } else {
                binding.bottomBar.hide()
            }
        }
    }

    fun shouldShowListingQuotas(draftWrapper: DraftWrapper): Boolean {
        // The && short-circuits, so the quota helper is only queried for offered drafts. A wanted
        // draft or a null draft returns false.
        return draftWrapper.draft is DraftAdOffered && listingQuotasHelper.isQuotaReached()
    }

    fun startPlaceAd(isOffered: Boolean, isWholeProperty: Boolean) {
        // The request code 4 must match the check in onActivityResult, or the screen will not
        // refresh after returning.
        PlaceAdActivity.startForResult(isOffered, isWholeProperty, this, 4)
    }

    fun showAdvertOptions(draftWrapper: DraftWrapper, quotaReached: Boolean) {
        val draft = draftWrapper.draft
        // Arguments in order are title, progress, whether the draft is offered, the quota flag,
        // and picture path. Title and picture path are null when there is no draft.
        val args = PostAdvertOptionsArgs(
            draft?.title,
            draftWrapper.progress,
            draft is DraftAdOffered,
            quotaReached,
            draft?.picturePath
        )
        val sheet = PostAdvertOptionsSheet()
        // The args object is passed under the key "args".
        sheet.arguments = bundleOf("args" to args)
        sheet.show(this, "PostAdvertOptionsBottomSheetTag")
    }

    fun showListingQuotasSheet() {
        val sheet = ListingQuotasSheet()
        // Opens the quota sheet for the Post action, under its own tag so it is kept apart from
        // the options sheet.
        sheet.arguments = bundleOf("action" to ListingQuotaAction.Post)
        sheet.show(this, "ListingQuotasBottomSheet")
    }

    companion object {
        const val FLAG_NONE: Int = 0
    }
}
