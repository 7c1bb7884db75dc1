package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The reorder screen's list state; a clicked item's path is handed on as the next destination. */
class FileViewModel(app: Application) : AndroidViewModel(app) {
    private val state = MutableLiveData<Any?>()
    val liveData: LiveData<Any?> get() = state

    private val destination = MutableLiveData<String?>()
    val navigation: LiveData<String?> get() = destination

    fun navigateTo(path: String?) {
        destination.value = path
    }
}
