package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralletix.viewmodel.InterestsViewModel

/** The interests screen's lists, their results and events. */
val InterestsViewModel.events: InterestsHandler get() = interestsRepository

/** The suggestions for what is typed in the search field. */
val InterestsViewModel.state: FlowHandler get() = suggestionsRepository

val InterestsViewModel.searchQuery: FlowHandler get() = suggestionsRepository

/** Loads the interests list from its first page, off the main thread. */
fun InterestsHandler.loadInterests() = launchUpdate {
    kotlinx.coroutines.withContext(CoroutineDispatchers.background) { loadPage(true) }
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
