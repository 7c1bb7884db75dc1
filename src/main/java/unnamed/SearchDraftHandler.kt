package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.App
import kotlinx.coroutines.CoroutineScope

/** Holds a posting step's draft; its work runs in [scope] and the draft is kept in [savedStateHandle]. */
class SearchDraftHandler(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    val builder: Any,
    val draftAdvertStateDao: DraftAdvertStateDao,
) : BaseStateHandler(savedStateHandle, MutableLiveData<Any?>(), scope, null) {

    /** The room preferences (budget, room size, amenities) being edited. */
    lateinit var draft: RoomPreferencesDraft

    /** The advert being written, as the step reads it. */
    fun ad(): StoredRecord = getDraft()

    val analytics = PostAdvertViewModel.StepAnalytics(AnalyticsEventBus)

    /** The texts and option lists of the step's sheets. */
    val options: StepOptions by lazy { StepOptions(AdvertFormFields(App.instance)) }

    /** Publishes the draft, scrolled to [scrollTo] when given. */
    fun updateState(scrollTo: Any?) {
        setState(PostAdvertViewModel.StepState(draft, scrollTo, false))
    }
}

/** The texts of a posting step and the option lists of its form fields ([config]). */
class StepOptions(val config: AdvertFormFields) {
    fun getString(id: Int): String = config.getString(id)
}
