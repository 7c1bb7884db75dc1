package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The advert pager of SearchFormEffects kind 17: it shows a feed of adverts built by [feedFactory],
 * published through [setState].
 */
class AdvertViewModel5(val feedFactory: FeedFactory = FeedFactory()) {

    val state = MutableLiveData<Any?>()

    fun setState(value: Any?) = state.postValue(value)
}

/** Builds the advert feeds the pager pages through. */
class FeedFactory {
    fun createFeed(adverts: List<Any?>, selection: SelectionPredicate, nextPage: Any?, previousPage: Any?): AdvertFeed =
        AdvertFeed(adverts, selection.index, nextPage, previousPage)
}

/** The adverts of a pager, the one shown first, and the pages before and after them, if any. */
data class AdvertFeed(val adverts: List<Any?>, val selectedIndex: Int, val nextPage: Any?, val previousPage: Any?)
