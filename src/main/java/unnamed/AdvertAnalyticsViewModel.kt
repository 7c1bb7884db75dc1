/*
 * Builds a MapsController2 from the view model's coroutine scope and FeatureManager, and forwards
 * observer registration to it. The controller's work is therefore tied to the view model's
 * lifetime.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

class AdvertAnalyticsViewModel(app: Application, val featureHighlight: FeatureManager) :
    AndroidViewModel(app) {

    val highlightStore = MapsController2(this.viewModelScope, featureHighlight)

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {
        highlightStore.observe(lifecycleOwner, observer)
    }
}
