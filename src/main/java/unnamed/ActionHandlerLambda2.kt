/*
 * Runs one advert-flow action against an AdvertFlowViewModel as a suspend block. Kind 0 handles
 * continuing, starting and deleting drafts and opening FAQs; any other kind handles opening a
 * draft and the listings-added message. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend with Unit. invokeSuspend first rethrows a failed result,
 * then dispatches on the action's type. Most branches log an analytics event before they open a
 * draft or emit a UI effect, and an action type that a group does not match returns Unit with
 * nothing done.
 */
package unnamed

import com.ralletix.spareroomuk.R

/**
 * Suspend block that handles one advert-flow action; [kind] selects which group of actions it handles.
 */
class ActionHandlerLambda2(
    action: Any?,
    viewModel: AdvertFlowViewModel?,
    continuation: ContinuationHandle?,
    kind: Int
) : SuspendBlock(1, continuation), Function1<Any?, Any?> {

    /**
     * 0 picks the draft and FAQ group; every other value picks the open-draft and listings-added
     * group.
     */
    @JvmField
    val kind: Int = kind
    /**
     * Checked by type in invokeSuspend; a type the selected group does not list is ignored.
     */
    @JvmField
    val action: Any? = action
    /**
     * Each handled branch asserts this is non-null, so a null here only fails once a matching
     * action arrives.
     */
    @JvmField
    val viewModel: AdvertFlowViewModel? = viewModel

    /**
     * Builds a new instance carrying the given continuation rather than reusing this one; any kind
     * other than 0 is rebuilt as 1, which invokeSuspend handles like every other non-zero kind.
     */
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as ContinuationHandle?
        when (kind) {
            0 -> return ActionHandlerLambda2(action, viewModel, continuation, 0).invokeSuspend(Unit)
            else -> return ActionHandlerLambda2(action, viewModel, continuation, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        val action = this.action
        when (kind) {
            0 -> {
                // Rethrows a failed result before any action is looked at.
                ResultChecks.throwOnFailure(result)
                if (action is ContinueDraftAction) {
                    val draftType = action.draftType
                    viewModel!!
                    val limits = viewModel.adapter as DraftLimitChecker
                    val analytics = viewModel.analytics
                    // Offer and wanted drafts are blocked by the draft limit; agency drafts skip
                    // that check and instead depend on whether the account is an agent.
                    if (draftType is OfferDraftType) {
                        analytics.track(ContinueOfferDraft.instance)
                        if (limits.isLimitReached()) {
                            viewModel.showLimitReached()
                        } else {
                            viewModel.openDraft(draftType)
                        }
                    } else if (draftType is WantedDraftType) {
                        analytics.track(ContinueWantedDraft.instance)
                        if (limits.isLimitReached()) {
                            viewModel.showLimitReached()
                        } else {
                            viewModel.openDraft(draftType)
                        }
                    } else {
                        // Any draft type other than offer, wanted or agency throws here.
                        if (draftType !is AgencyDraftType) {
                            throw NoWhenBranchMatchedException()
                        }
                        analytics.track(ContinueAgencyDraft.instance)
                        val account = (viewModel.session as SessionState).account
                        // A null account counts as not an agent, so the agency draft opens
                        // directly.
                        if (account?.isAgent() == true) {
                            viewModel.logEvent(DraftAlertEvents.agencyPrompt)
                            val args = AgencyPromptArgs(true)
                            viewModel.emitEffect(ShowAgencyPromptEffect(args))
                        } else {
                            viewModel.openDraft(draftType)
                        }
                    }
                } else if (action is StartNewDraftAction) {
                    val draftType = action.draftType
                    viewModel!!
                    // The limit is consulted only for types that count towards it; e.g. a type
                    // whose countsTowardsLimit is false starts even when isLimitReached is true.
                    if (draftType.countsTowardsLimit() && (viewModel.adapter as DraftLimitChecker).isLimitReached()) {
                        viewModel.showLimitReached()
                    } else {
                        when (draftType) {
                            is OfferDraftType -> viewModel.logEvent(DraftAlertEvents.startNewOffer)
                            is WantedDraftType -> viewModel.logEvent(DraftAlertEvents.startNewWanted)
                            is AgencyDraftType -> viewModel.logEvent(DraftAlertEvents.startNewAgency)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val args = NewDraftArgs(draftType)
                        viewModel.emitEffect(StartNewDraftEffect(args))
                    }
                } else if (action is DeleteDraftAction) {
                    val draftType = action.draftType
                    viewModel!!
                    // Stored copies are removed in order: both preference keys, then the draft
                    // file, then a change signal. The reload runs last, after every stored copy
                    // has been removed.
                    viewModel.logEvent(DraftAlertEvents.deleteDraft)
                    val editor = DraftPreferences.preferences().edit()
                    editor.remove(DraftPreferences.draftKey(draftType))
                    editor.remove(DraftPreferences.metadataKey(draftType))
                    editor.commit()
                    val repository = viewModel.repository as DraftRepository
                    repository.context.deleteFile(DraftRepository.fileName(draftType))
                    val signal = DraftDeletedSignal()
                    DraftRepository.changes.emit(signal)
                    viewModel.reloadDrafts()
                } else if (action is OpenFaqAction) {
                    viewModel!!
                    val faq = action.faq
                    // Each FAQ type maps to its own opened event; an unknown type throws before
                    // anything is logged or emitted.
                    val event: AnalyticsEvent = when (faq) {
                        is RentFaq -> RentFaqOpened.instance
                        is BillsFaq -> BillsFaqOpened.instance
                        is DepositFaq -> DepositFaqOpened.instance
                        is FlatmatesFaq -> FlatmatesFaqOpened.instance
                        is PhotosFaq -> PhotosFaqOpened.instance
                        is AvailabilityFaq -> AvailabilityFaqOpened.instance
                        is LocationFaq -> LocationFaqOpened.instance
                        is AmenitiesFaq -> AmenitiesFaqOpened.instance
                        is VerificationFaq -> VerificationFaqOpened.instance
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.logEvent(event)
                    val listingId = viewModel.draft.listingId
                    val faqArgs = FaqArgs(action.faq, listingId)
                    val listingType = viewModel.draft.listingType
                    // The screen gets the current draft's listing type plus the FAQ and listing
                    // id; the third argument is left null.
                    val screenArgs = FaqScreenArgs(listingType, faqArgs, null)
                    viewModel.emitEffect(OpenFaqEffect(screenArgs))
                }
                return Unit
            }
            else -> {
                // Rethrows a failed result first, as in the other group.
                ResultChecks.throwOnFailure(result)
                if (action is OpenDraftAction) {
                    viewModel!!.openDraft(action.draftType)
                } else if (action is ListingsAddedAction) {
                    viewModel!!
                    val count = action.count
                    val strings: StringProvider = viewModel.stringProvider as ResourceStringProvider
                    // 1 selects the singular message, 0 the plural one.
                    val quantity = if (count == 1) 1 else 0
                    // E.g. count 3 gives quantity 0 and the plural string. Count 0 also gives the
                    // plural one, and only exactly 1 gives the singular.
                    val message = when (quantity) {
                        1 -> strings.getString(R.string.extra_listing_added)
                        0 -> strings.getString(R.string.extra_listings_added)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.emitEffect(ShowMessageEffect(message))
                }
                return Unit
            }
        }
    }
}
