package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.util.WeakHashMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

private val stateFlows = WeakHashMap<ViewModel, StateFlow<Any?>>()

/** One state flow per view model, following [source] for as long as the view model lives. */
private fun ViewModel.stateFlowOf(source: LiveData<Any?>): StateFlow<Any?> = synchronized(stateFlows) {
    stateFlows.getOrPut(this) { source.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, source.value) }
}

/** The adverts list's state, as the composed adverts screen reads it. */
val AdvertViewModel2.stateFlow: StateFlow<Any?> get() = stateFlowOf(advertDetails.stateHolder)

val AdvertViewModel2.store: SavedAdvertsViewModel get() = advertDetails

/** Loads the adverts list again from its first page and scrolls back to its first advert. */
fun AdvertViewModel2.loadPageBefore() {
    advertDetails.launch({ advertDetails.loadAdverts(resetList = true, refresh = true) })
}

/** Loads the first page of the adverts list. */
fun SavedAdvertsViewModel.loadPage() {
    launch({ loadAdverts(resetList = true, refresh = false) })
}

/** The alerts' events, as the composed adverts screen reads them. */
val AlertsViewModel.stateFlow: StateFlow<Any?> get() = stateFlowOf(events)
