package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Shared by the screens of one activity: a sub-screen posts its result here and the screen that
 * opened it observes it. The filter screens' results are kept, wrapped to be taken once
 * (LimitedSource), until the screen they are for shows again: its view is gone while they are open.
 */
class FavouritesViewModel(app: Application) : AndroidViewModel(app) {
    private val results = LiveEvent<Any?>()
    private val filterResults = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        results.observe(owner, observer)
        filterResults.observe(owner, observer)
    }

    fun update(result: Any?) {
        results.post(result)
    }

    fun setFilterResult(result: Any?) {
        filterResults.postValue(LimitedSource(1, result))
    }

    /** The filters the filter summary hands the results screen. */
    fun track(result: EventPayload) = setFilterResult(result)

    fun updateRadius(radius: Double) = setFilterResult(RadiusResult(radius))

    fun updateKeywords(keywords: String?) = setFilterResult(KeywordsResult(keywords))

    data class RadiusResult(val radius: Double)

    data class KeywordsResult(val keywords: String?)
}
