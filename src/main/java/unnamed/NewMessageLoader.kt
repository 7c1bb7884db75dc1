/*
 * Loads reply templates for a list of advert ids in the background and publishes each outcome
 * through templates.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the auto-reply templates offered when writing a new message. */
class NewMessageLoader(
    private val newMessageDao: NewMessageDao,
    private val scope: CoroutineScope,
) {
    val templates = MutableLiveData<Result<TemplatesResponse>>()

    fun loadTemplates(advertIds: List<String>) {
        scope.launch(Dispatchers.IO) {
            // This uses postValue rather than setValue because it runs off the main thread, and
            // runCatching turns a thrown error into a failed Result.
            templates.postValue(runCatching { newMessageDao.getTemplates(advertIds) })
        }
    }
}
