/*
 * Drives a search-filters screen from a SearchDraft: a coroutine started at construction works
 * from the saved state, and publishState turns the draft into a header, a list of items, an
 * optional result-count label and a dirty flag, posted as one ScreenContent. The draft's name
 * selects which builder, from a fixed set of wanted and offered pages, loads the draft's filters
 * and supplies the items. Since draft is lateinit, publishState and currentBuilder throw
 * UninitializedPropertyAccessException if called before it is assigned.
 */
package unnamed

import com.ralletix.model.business.AppDispatchers
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import unnamed.ResourceUtils as StringResolver

class FiltersViewModel(
    val builder: PaymentPeriodViewModel,
    val filtersBuilderFactory: FiltersBuilderFactory,
    val advertsDao: AdvertsDao,
    savedStateHandle: SavedStateStore,
    scope: ViewModelScope,
) : BaseViewModel2(StateLiveData(), scope = scope) {
    override val logTag = "FiltersHandler"
    lateinit var draft: SearchDraft

    init {
        val restoreDraft = EffectHandler(savedStateHandle, this, null, 28)
        launch(null, SuspendBlockCoroutine(restoreDraft, null, 25))
    }

    /**
     * Launches the draft-saving coroutine on the background dispatcher; each call starts another
     * such coroutine.
     */
    fun observeSavedDraft() {
        val context = AppDispatchers.background
        val saveDraft = DraftSaveCoroutine(this, null, 1)
        launch(
            context,
            SuspendBlockCoroutine(saveDraft, null, 25)
        )
    }

    fun publishState() {
        val currentBuilder = currentBuilder()
        (currentBuilder as FilterBase<Any?>).loadFilters(draft.filters)
        // A sub page shows its builder's title with a back icon, the root page the generic Filters
        // title; any other mode throws.
        val header = when (draft.mode) {
            is SubMode -> ActionsStates2.createActionsState(this.builder.getString(currentBuilder.titleRes), R.drawable.ic_back)
            is RootMode -> ActionsStates2.createActionsState(this.builder.getString(R.string.filters))
            else -> throw NoWhenBranchMatchedException()
        }
        val list = currentBuilder.getItems() as List<DialogCheckBoxItem>
        // With no result count the label is null; otherwise it joins the formatted number with the
        // plural resource's word, where in English a count of 1 selects the one quantity and 3 the
        // other quantity.
        val resultText = draft.resultCount?.let { count ->
            this.builder.getString(
                R.string.two_values, StringUtils.formatInteger(count), StringResolver.getQuantityString(
                    this.builder.app,
                    R.plurals.results,
                    count
                )
            )
        }
        postResult(ScreenContent(header, list, resultText, draft.isDirty))
    }

    /**
     * Maps the draft's page name to one of the factory's builders; names must match exactly, and
     * an unknown name throws IllegalStateException.
     */
    fun currentBuilder(): FilterBase<*> {
        val name = draft.name
        val selected: FilterBase<*> = when (name) {
            "wanted_main" -> filtersBuilderFactory.wantedMain
            "wanted_budget" -> filtersBuilderFactory.wantedBudget
            "wanted_bedroom_preference" -> filtersBuilderFactory.wantedBedroomPreference
            "wanted_age" -> filtersBuilderFactory.wantedAge
            "wanted_gender" -> filtersBuilderFactory.wantedGender
            "wanted_availability" -> filtersBuilderFactory.wantedAvailability
            "wanted_smoking" -> filtersBuilderFactory.wantedSmoking
            "wanted_relationship" -> filtersBuilderFactory.wantedRelationship
            "wanted_employment_status" -> filtersBuilderFactory.wantedEmploymentStatus
            "offered_main" -> filtersBuilderFactory.offeredMain
            "offered_posted_by" -> filtersBuilderFactory.offeredPostedBy
            "offered_rent" -> filtersBuilderFactory.offeredRent
            "offered_property_type" -> filtersBuilderFactory.offeredPropertyType
            "offered_bedroom_type" -> filtersBuilderFactory.offeredBedroomType
            "offered_availability" -> filtersBuilderFactory.offeredAvailability
            "offered_suitable_for" -> filtersBuilderFactory.offeredSuitableFor
            "offered_sharing_with" -> filtersBuilderFactory.offeredSharingWith
            else -> throw IllegalStateException()
        }
        return selected
    }

    companion object {
        /** Runs [action] in [controller]'s scope, as the filters screen does on its first creation. */
        @JvmStatic
        fun launch(controller: FiltersViewModel, action: FiltersControllerAction) =
            controller.launch(null, SuspendBlockCoroutine(action, null, 25))

        @JvmStatic
        fun postEvent(viewModel: FiltersViewModel, group: FilterGroup) {
            // Group requests travel on the info channel wrapped in RequestHolder2, apart from the
            // ScreenContent posted as the result.
            viewModel.postInfo(RequestHolder2(group))
        }
    }
}
