package unnamed

import androidx.lifecycle.MutableLiveData

/** Whether the open conversation's advert is saved. */
class FavouriteState {
    val state = MutableLiveData(false)
}
