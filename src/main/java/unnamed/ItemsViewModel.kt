package unnamed

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import android.app.Application

/** Holds the rows a list screen shows. */
class ItemsViewModel(app: Application) : AndroidViewModel(app) {
    val items = MutableLiveData<List<*>>()
}
