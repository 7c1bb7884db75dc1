/*
 * View model that turns option-sheet choices into edits of a seekers draft held by its delegate.
 * Each public handler applies one field change through update, which also asks the delegate to
 * rebuild its items.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class SearchDraftHolder(
    savedStateHandle: SavedStateHandle,
    builder: Coordinator,
    optionsBuilder: GenderSelectionViewModel,
    occupationBuilder: LabelFormatter,
    app: Application,
    userInterestsWorker: UserInterestsSyncWorker,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager2,
) : AndroidViewModel(app) {
    /**
     * The delegate is built with viewModelScope, so coroutine work it starts there is cancelled
     * when this view model is cleared.
     */
    val delegate = AboutSeekersViewModel(
        viewModelScope,
        savedStateHandle,
        builder,
        optionsBuilder,
        occupationBuilder,
        userInterestsWorker,
        draftAdvertStateDao,
        sessionManager,
    )

    /** Each option-sheet choice goes into the seekers draft, and the list is built again. */
    private fun update(change: AboutSeekersDraft.() -> Unit) {
        // The edit must be applied before the rebuild, or the list would show the old values.
        delegate.draft.change()
        delegate.buildItems(null)
    }

    fun onSmoking(smoker: Boolean) = update { this.smoker = smoker }

    /**
     * Copies the current gender field, keeping its other values and replacing only the selection.
     */
    fun onGender(gender: Gender) = update { this.gender = this.gender.copy(selected = gender) }

    fun onOccupation(occupation: Occupation) = update { this.occupation = occupation }

    fun onSeekersType(type: TypeDescriptor) = update { seekersType = SeekersTypeField(type) }

    fun onPets(pets: Boolean) = update { this.pets = pets }

    @Suppress("UNCHECKED_CAST")
    fun onFreeText(interests: List<Any?>) = update { this.interests = interests as List<com.ralletix.model.business.interests.Interest> }
}
