package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.interests.Interest
import kotlinx.coroutines.CoroutineScope

/**
 * The seekers step of a room-wanted advert (household, gender, ages, occupation, interests), as
 * SearchFormEffects kinds 0, 1 and 4 edit it; its draft is kept in [savedStateHandle].
 */
class AboutSeekersViewModel2(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    val userRepository: SessionManager2,
    userInterestsWorker: UserInterestsSyncWorker,
) : BaseStateHandler(savedStateHandle, MutableLiveData<Any?>(), scope, null) {

    val args = savedStateHandle.get<PlaceAdvertArgs>("args")!!

    val isEditing: Boolean get() = args.editing

    lateinit var draft: SeekerDetailsDraft

    /** The advert being written, as the step reads it. */
    fun ad(): StoredRecord = getDraft()

    val analytics = PostAdvertViewModel.StepAnalytics(AnalyticsEventBus)

    /** The interests picked for the seekers. */
    val interests = SeekerInterests(userInterestsWorker.userInterests)

    fun userAge(): String? = userRepository.user?.age?.toString()

    fun isViewAttached(): Boolean = liveData.hasObservers()

    /** Publishes the draft, scrolled to [scrollTo] when given. */
    fun updateState(scrollTo: Any?) {
        setState(PostAdvertViewModel.StepState(draft, scrollTo, false))
    }
}

/** The interests of the seekers step: those picked so far. */
class SeekerInterests(val selected: LiveData<List<Interest>?>)
