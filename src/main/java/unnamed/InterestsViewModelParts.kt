package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.viewmodel.InterestsViewModel
import com.ralletix.ui.screen.InterestsFragment

/** The interests screen's lists, their results and events. */
val InterestsViewModel.events: InterestsHandler get() = interestsRepository

/** The suggestions for what is typed in the search field. */
val InterestsViewModel.state: FlowHandler get() = suggestionsRepository

val InterestsViewModel.searchQuery: FlowHandler get() = suggestionsRepository

/** Loads the user's interests and the first page of the others, off the main thread. */
fun InterestsHandler.loadInterests() = launchUpdate {
    kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
        val userId = sessionManager.userId()
        if (userId != null) {
            userInterests.clear()
            userInterests.addAll(InterestsHandler.toDraftItems(userDao.caller.execute(userDao.api.getUserInterests(userId)).rawItems, true, true))
        }
        loadPage(true)
    }
}

/** Chips in one row of the interests list. */
private const val CHIPS_PER_GROUP = 6

/** Shows the lists as they stand: the user's interests (with the picked suggestions and free texts), then the others. */
suspend fun InterestsHandler.showInterests() {
    val own = userInterests.map { InterestChip(it.interest, it.displayName, it.isSelected, InterestType2.ORIGIN, 0) } +
        (addedSuggestions + freeTextInterests).map { InterestChip(it.interest, it.displayName, true, InterestType2.ORIGIN, 0) }
    val others = availableInterests.mapIndexed { i, it -> InterestChip(it.interest, it.displayName, it.isSelected, InterestType2.DESTINATION, i) }
    val rows = (own.chunked(CHIPS_PER_GROUP) + others.chunked(CHIPS_PER_GROUP)).map { InterestsGroupItem(it) }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { postResult(InterestsLoaded(rows)) }
}

/** Drops the suggestions shown for the search. */
fun FlowHandler.clear() = setItems(emptyList())

fun BaseViewModel2.observeDistinct(owner: LifecycleOwner, observer: Observer<Any?>) = observeInfo(owner, observer)

fun BaseViewModel2.observeSticky(owner: LifecycleOwner, observer: Observer<Any?>) = observeResult(owner, observer)

fun BaseHandler.observeDistinct(owner: LifecycleOwner, observer: Observer<Any?>) = observeEvents(owner, observer)

fun BaseHandler.observeSticky(owner: LifecycleOwner, observer: Observer<Any?>) = observeState(owner, observer)

/** The screen state the handler holds now. */
val BaseHandler.value: Any? get() = stateHolder.value

/** Keeps the picked interests as the draft to sync, starts the sync and marks the form submitted. */
fun InterestsViewModel.submitForm() {
    val handler = events
    handler.launchUpdate {
        val drafts = InterestsHandler.buildDraftInterests(handler)
        handler.userInterestsWorker.doWork()
        state.setState(SubmittedState(drafts))
    }
}

/** Closes the interests screen as back does: its activity finishes, or its graph goes back to the screen that opened it. */
fun InterestsFragment.closeScreen() = onBackPressed()
