/*
 * Builds or restores the editing state for two advert-form screens. Each function reads the
 * navigation args from the saved-state store. It reuses a draft state already saved under the
 * draft key, and otherwise derives one from the view model's stored advert draft. The state is
 * then set on the view model and written back to the store, so a later call takes the restore
 * path. Finally the opening is reported through onDraftOpened and the screen is created on the
 * main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveAddressDraft(
    stateStore: SavedStateStore,
    saveKey: String?,
    viewModel: AddressViewModel2,
    draftKey: String?,
    scope: ErrorHandlerFactory
) {
    // Null keys fall back to "args" and "savedDraft". The args entry must exist, because the
    // non-null assertion throws otherwise.
    val args = stateStore.get(saveKey ?: "args")!! as PlaceAdvertArgs
    val savedSelection = stateStore.get(draftKey ?: "savedDraft") as AddressSelection?
    val type = args.type
    // This block runs only when no selection was saved, so a restored selection keeps its edits
    // instead of being rebuilt from the draft.
    val selection = savedSelection ?: run {
        // The cast assumes the draft is a ShortLetDraft; any other type throws ClassCastException.
        val saved = viewModel.advertDraft() as ShortLetDraft
        val offered = type.isOffered()
        val postcode = TextInputState(text = saved.postCodeText, enabled = true)
        val snippetText = saved.snippetText
        val areaList = saved.areaList?.toMutableList() ?: mutableListOf()
        val addressSnippet = saved.addressSnippetText
        val areaName = TextInputState(text = saved.areaNameText, enabled = true)
        val streetList = saved.streetList?.toMutableList() ?: mutableListOf()
        val city = saved.cityText
        val streetName = TextInputState(text = saved.streetNameText, enabled = true)
        var label = saved.areaLabelText
        val areaLabel = TextInputState(text = label, enabled = true)
        var snippet = saved.addressSnippetText
        // Blank values become null so the mode checks below treat "" like a missing value.
        // areaLabel above still holds the original text.
        if (label.isNullOrBlank()) {
            label = null
        }
        if (snippet.isNullOrBlank()) {
            snippet = null
        }
        val primaryRegion = RegionConfig.isPrimaryRegion()
        val secondaryRegion = RegionConfig.isSecondaryRegion()
        val editing = args.editing
        val creating = !editing
        // A label without an address snippet gets its own entry mode
        val mode = if (primaryRegion) {
            if (creating && snippet == null && label != null) PrimaryNewLabelOnlyMode
            else if (editing && snippet == null && label != null) PrimaryEditLabelOnlyMode
            else if (creating) PrimaryNewMode
            else PrimaryEditMode
        } else {
            // Outside the primary region, label-only modes exist only for the secondary region.
            // Elsewhere, creating versus editing alone decides.
            if (secondaryRegion && creating && snippet == null && label != null) SecondaryNewLabelOnlyMode
            else if (secondaryRegion && editing && snippet == null && label != null) SecondaryEditLabelOnlyMode
            else if (creating) DefaultNewMode
            else DefaultEditMode
        }
        AddressSelection(
            canEdit = editing,
            type = offered,
            postcode = postcode,
            postcodeSnippetText = snippetText,
            postcodeSnippetList = areaList,
            postcodeFirstPart = addressSnippet,
            streetName = streetName,
            streetItems = streetList,
            streetCity = city,
            areaName = areaName,
            areaNumber = areaLabel,
            addressMode = mode
        )
    }
    viewModel.draft = selection
    // Storing the selection makes the next call restore it rather than rebuild it.
    stateStore.set(selection, draftKey ?: "savedDraft")
    val draft = viewModel.draft
    viewModel.draftAdvertStateDao.onDraftOpened(args.screenName, draft.canEdit, type)
    viewModel.renderScreen(null)
    // Creation runs on the main dispatcher, after the state is stored and the screen has been
    // rendered once.
    withContext(Dispatchers.Main) { scope.create(viewModel) }
}

internal suspend fun saveFlatmateDraft(
    stateStore: SavedStateStore,
    saveKey: String?,
    viewModel: ExistingFlatmatesViewModel,
    draftKey: String?,
    scope: ErrorHandlerFactory
) {
    // Same key fallbacks and non-null requirement as for the address draft.
    val args = stateStore.get(saveKey ?: "args")!! as PlaceAdvertArgs
    val savedState = stateStore.get(draftKey ?: "savedDraft") as FlatmatesDraftState?
    val type = args.type
    val editing = args.editing
    val state = savedState ?: run {
        val saved = viewModel.advertDraft() as ShortLetDraft
        val ageRange = AgeRanges.parse(saved.minAgeRaw, saved.maxAgeRaw)
        val advertiserType = saved.advertiserType
        val isFlatmate = advertiserType is LiveInLandlord || advertiserType is CurrentFlatmate
        val preferencesApply = !saved.isWholeProperty && !saved.isSingleOccupancy()
        val creating = !editing
        // A missing requirement counts as zero of each gender.
        val requirement = saved.genderRequirement ?: Gender(0, 0, 0)
        val sessionManager = viewModel.sessionManager
        // The profile's gender counts only for a new advert by a live-in landlord or current
        // flatmate; otherwise it is all zeros.
        val profileGender = sessionManager.session?.toProfile()?.gender
            ?.takeIf { isFlatmate && creating }
            ?: Gender(0, 0, 0)
        // Each count is the larger of requirement and profile. For example, requirement (1,0,0)
        // and profile (0,1,0) give (1,1,0).
        val household = Gender(
            maxOf(requirement.females, profileGender.females),
            maxOf(requirement.males, profileGender.males),
            maxOf(requirement.other, profileGender.other)
        )
        val offered = type.isOffered()
        // A zero count yields null text, so the field is left empty instead of showing "0".
        val femalesInput = TextInputState(text = household.females.takeIf { it > 0 }?.toString())
        val malesInput = TextInputState(text = household.males.takeIf { it > 0 }?.toString())
        val otherInput = TextInputState(text = household.other.takeIf { it > 0 }?.toString())
        // Without a saved minimum age, the profile's age (at least 18) is suggested
        val minAgeText = ageRange.min?.toString()
            ?: sessionManager.session?.toProfile()?.minimumAge
                ?.coerceAtLeast(18)
                ?.takeIf { isFlatmate && creating }
                ?.toString()
        val minAgeInput = TextInputState(text = minAgeText)
        val maxAgeInput = TextInputState(text = ageRange.max?.toString())
        var occupation = saved.occupation
        // A mixed occupation only makes sense for more than one person
        if ((saved.genderRequirement?.total ?: 0) <= 1 && occupation is ProfessionMixed) {
            occupation = null
        }
        // A missing or cleared occupation takes the profile's occupation only for a new flatmate
        // advert; otherwise it stays null.
        if (occupation == null) {
            occupation = sessionManager.session?.toProfile()?.occupation
            if (!(isFlatmate && creating)) {
                occupation = null
            }
        }
        val isSmoker = saved.isSmoker
        val hasPets = saved.hasPets
        val aboutText = saved.aboutText
        val interests = viewModel.userInterestsWorker.interests.latest()
        // A missing code is looked up as "". If no country matches, the current region's country
        // is used only when editing, so a new advert gets null.
        val country = Countries.find(saved.countryCode ?: "")?.code
            ?: RegionConfig.current().countryCode().takeIf { editing }
        val language = Languages.find(saved.languageId ?: "")?.code
        // Couples are accepted only when preferences apply and the draft says so; otherwise the
        // value is false.
        val acceptsCouples = (if (preferencesApply) saved.acceptsCouples else null) ?: false
        FlatmatesDraftState(
            args.editing,
            offered,
            femalesInput,
            malesInput,
            otherInput,
            minAgeInput,
            maxAgeInput,
            occupation,
            isSmoker,
            hasPets,
            aboutText,
            interests,
            country,
            language,
            isFlatmate,
            preferencesApply,
            acceptsCouples
        )
    }
    viewModel.draft = state
    stateStore.set(state, draftKey ?: "savedDraft")
    viewModel.draftAdvertStateDao.onDraftOpened(args.screenName, editing, type)
    // Unlike the address screen, the screen is updated after creation, and onDraftOpened receives
    // args.editing directly.
    withContext(Dispatchers.Main) { scope.create(viewModel) }
    viewModel.updateScreen(null)
}
