/*
 * Runs renew, activate and deactivate calls for one advert on the IO dispatcher and turns each
 * outcome into a MyAdvertResponse. The advert a successful call returns is kept in currentAdvert.
 * The actions return their response instead of publishing it; a caller hands it to publish to
 * reach observers. publish sets the value directly, so it must be called on the main thread.
 */
package com.ralletix.model.business

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.data.dao.MyAdvertsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Actions on one of the user's adverts (renew, activate, deactivate), run in [scope]. */
class MyAdvertRepository(
    val application: Application,
    val myAdvertsDao: MyAdvertsDao,
    scope: CoroutineScope,
) : CoroutineScope by scope {

    private val responses = MutableLiveData<MyAdvertResponse>()

    /** The advert as the last action left it; null until one succeeds. */
    @JvmField
    var currentAdvert: AbstractAd? = null

    fun observe(owner: LifecycleOwner, observer: Observer<in MyAdvertResponse>) = responses.observe(owner, observer)

    /** Hands an action's outcome to the observers. */
    fun publish(response: MyAdvertResponse) {
        responses.value = response
    }

    suspend fun renew(id: String, isOffered: Boolean): MyAdvertResponse =
        run({ AdvertRenewed(myAdvertsDao.renewAdvert(id, isOffered)) }, ::FailedToRenew)

    suspend fun deactivate(id: String, isOffered: Boolean): MyAdvertResponse =
        run({ AdvertDeactivated(myAdvertsDao.deactivateAdvert(id, isOffered)) }, ::FailedToDeactivate)

    suspend fun activate(id: String, isOffered: Boolean): MyAdvertResponse =
        run({ AdvertActivated(myAdvertsDao.activateAdvert(id, isOffered)) }, ::FailedToActivate)

    /**
     * Any exception from the DAO becomes the action's failure response, e.g. FailedToRenew(e), and
     * leaves currentAdvert untouched.
     */
    private suspend fun run(action: () -> MyAdvertResponse, failure: (Throwable) -> MyAdvertResponse): MyAdvertResponse =
        withContext(Dispatchers.IO) {
            try {
                action().also { currentAdvert = advertOf(it) }
            } catch (e: Exception) {
                failure(e)
            }
        }

    /**
     * Only the three success responses carry an advert; any other response yields null.
     */
    private fun advertOf(response: MyAdvertResponse): AbstractAd? = when (response) {
        is AdvertRenewed -> response.advert
        is AdvertDeactivated -> response.advert
        is AdvertActivated -> response.advert
        else -> null
    }
}
