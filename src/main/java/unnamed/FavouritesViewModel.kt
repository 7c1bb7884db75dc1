package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Shared by the screens of one activity: a sub-screen posts its result here and the screen that
 * opened it observes it.
 */
class FavouritesViewModel(app: Application) : AndroidViewModel(app) {
    private val results = LiveEvent<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
        results.observe(owner, observer)
    }

    fun update(result: Any?) {
        results.post(result)
    }

    fun setFilterResult(result: Any?) {
        results.post(result)
    }

    fun updateRadius(radius: Double) {
        results.post(RadiusResult(radius))
    }

    fun updateKeywords(keywords: String?) {
        results.post(KeywordsResult(keywords))
    }

    data class RadiusResult(val radius: Double)

    data class KeywordsResult(val keywords: String?)
}
