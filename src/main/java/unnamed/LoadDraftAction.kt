package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * Restores the draft of an [AdvertDraftHandler] step from saved state (under [draftKey], or
 * "savedDraft"), or starts it from the advert draft, keeps it there and shows the step. Invoked, as
 * a compiled suspend lambda is, with its continuation. [kind] 0 is the advertiser type step, 3 the
 * title and description step; [argsKey] is the step's arguments key, which the handler reads.
 */
class LoadDraftAction(
    val savedStateHandle: SavedStateHandle,
    val argsKey: String?,
    val handler: AdvertDraftHandler,
    val draftKey: String?,
    val completion: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(continuation: Any?): Any? {
        val key = draftKey ?: "savedDraft"
        when (kind) {
            0 -> {
                handler.draft = savedStateHandle.get<AdvertiserTypeDraft>(key) ?: run {
                    val advert = handler.getDraft() as OfferedAdvertDraft
                    val session = (handler.secondaryDependency as SessionManager).session
                    // An agent account whose company name is locked keeps its advertiser type.
                    val locked = session?.isCompanyNameLocked == true && advert.advertiserType is AgentAdvertiser
                    AdvertiserTypeDraft(
                        advert.advertiserType,
                        TextInputState(text = advert.companyName),
                        isAdvertiserTypeLocked = locked,
                        restrictedOptions = false,
                        isEditMode = handler.draftArgs?.editing == true,
                    )
                }
                savedStateHandle[key] = handler.draft
                handler.showAdvertiserTypes(null)
            }
            else -> {
                handler.draft = savedStateHandle.get<TitleDescriptionDraft>(key) ?: run {
                    val advert = handler.getDraft()
                    TitleDescriptionDraft(
                        title = TextInputState(text = advert.title),
                        description = TextInputState(text = advert.code),
                        phoneNumber = TextInputState(text = advert.phoneNumber),
                        showPhoneNumber = advert.displayPhoneNumber,
                        phoneNumberHidden = false,
                        isOffered = advert is OfferedAdvertDraft,
                    )
                }
                savedStateHandle[key] = handler.draft
                handler.showTitleDescription(null)
            }
        }
        return Unit
    }
}
