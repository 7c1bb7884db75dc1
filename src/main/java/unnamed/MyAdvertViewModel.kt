package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** One of the user's own adverts on screen: the advert, its messages and its rendering. */
class MyAdvertViewModel(scope: CoroutineScope, val strings: StringProvider, var advert: AdvertModel) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    fun render() = setState(advert)

    fun showMessage(message: String) = sendEvent(message)
}
