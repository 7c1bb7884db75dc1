package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable

/** The result of the draft picker: another saved draft was chosen for the advert. */
class DraftPickerResult : Serializable

private const val DRAFT_KEY = "existing_flatmates_draft"

/**
 * Restores the step's draft: the one saved under [draftKey], else one read from the advert's
 * draft; keeps it in [handle] and posts the list.
 */
internal fun ExistingFlatmatesViewModel.restoreDraft(
    handle: SavedStateHandle,
    argKey: String?,
    draftKey: String?,
    liveData: MediatorLiveData<ExistingFlatmatesUiState>,
) {
    val key = draftKey ?: DRAFT_KEY
    draft = handle.get<ExistingFlatmatesDraft>(key) ?: draftFromAdvert()
    handle[key] = draft
    buildListItems(FlatmateListState())
}

/** Starts the step again from the advert's draft, dropping the answers given so far. */
internal fun ExistingFlatmatesViewModel.clearState() {
    draft = draftFromAdvert()
}

/** Posts the list for the current draft, then runs [block]. */
internal suspend fun ExistingFlatmatesViewModel.execute(block: suspend () -> Unit) {
    buildListItems(FlatmateListState())
    block()
}

/** Puts a value picked in one of the step's option sheets into the draft and posts the list again. */
internal fun ExistingFlatmatesViewModel.handleSelection(data: Any?) {
    when (data) {
        is ShareType -> draft.occupation = data
        else -> return
    }
    buildListItems(FlatmateListState())
}

private fun ExistingFlatmatesViewModel.draftFromAdvert(): ExistingFlatmatesDraft {
    val advert = getDraft() as ShortLetDraft
    val flatmates = advert.existingFlatmates
    fun count(n: Int?) = TextInputState(n?.takeIf { it > 0 }?.toString())
    return ExistingFlatmatesDraft(
        females = count(flatmates?.females),
        males = count(flatmates?.males),
        others = count(flatmates?.others),
        minAge = TextInputState(advert.minAge?.toString()),
        maxAge = TextInputState(advert.maxAge?.toString()),
        includeYourself = false,
        includingYou = false,
        occupation = advert.shareType,
        smokes = advert.hasSmokers,
        pets = advert.hasPets,
        languageId = advert.languageId,
        nationality = advert.nationality,
        interestsText = advert.interests,
        interests = null,
        lgbtqEnabled = featureManager?.isLgbtqFilterEnabled() ?: false,
        lgbtqHousehold = advert.hasLgbtqFlatmates,
        showLanguage = advert.languageId?.let { LanguageOptions.findById(it) } != null,
    )
}
