package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

private const val MAX_OWN_ADVERTS = 100

/**
 * Fetches the signed-in user's own adverts, offered and wanted side by side, into the
 * conversations options handler's list (its `payload`), replacing what it held.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AdvertsFetchTask(handler: ScreenViewModel3, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val dao = handler.dao as AccountDao
    val userId = (handler.manager as SessionManager).userId().orEmpty()
    val offered = async(Dispatchers.IO) { dao.fetchUserPage(MAX_OWN_ADVERTS, userId).adverts }
    val wanted = async(Dispatchers.IO) { dao.fetchUserProfile(userId).adverts }
    val adverts = handler.payload as ArrayList<Any?>
    val fetched = offered.await() + wanted.await()
    adverts.clear()
    adverts.addAll(fetched)
}
