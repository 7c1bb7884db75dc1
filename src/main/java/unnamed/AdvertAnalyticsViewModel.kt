package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

class AdvertAnalyticsViewModel(app: Application, val featureHighlight: FeatureManager) :
    AndroidViewModel(app) {

    val highlightStore = MapsController(ChannelFactory.create(this), featureHighlight)

    /**
     * The store lives with the view model, and each observer supplies its own lifecycle owner.
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: StateObserver) {
        highlightStore.observe(lifecycleOwner, observer)
    }
}
