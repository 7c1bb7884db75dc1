package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.UpdateManager

/** Whether an app update can be installed, as the home screen observes it. */
class UpdateState(updateManager: UpdateManager) {
    val available: LiveData<Boolean> = MutableLiveData(updateManager.isUpdateAvailable())
}
