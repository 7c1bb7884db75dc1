package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model showing a feed of adverts (e.g. one advert opened on its own); its state is the feed shown. */
class AdvertViewModel5(val feedFactory: AdvertFeedFactory) : ViewModel() {
    val state = MutableLiveData<FeedState>()

    fun setState(value: FeedState) {
        state.value = value
    }
}

/** Builds a feed from its adverts, which one is selected, and the optional next page and source. */
class AdvertFeedFactory {
    fun createFeed(adverts: List<Any?>, selection: SelectionPredicate, nextPage: Any?, source: Any?): AdvertFeed =
        AdvertFeed(adverts, selection, nextPage, source)
}

data class AdvertFeed(val adverts: List<Any?>, val selection: SelectionPredicate, val nextPage: Any?, val source: Any?)
