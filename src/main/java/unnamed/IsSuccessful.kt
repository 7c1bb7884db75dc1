/*
 * Exposes the success flag of the hide, save and unsave advert responses under one function name.
 */
package unnamed

import com.ralletix.model.business.AdvertHiddenRestResponse
import com.ralletix.model.business.AdvertSavedRestResponse

fun AdvertHiddenRestResponse.isSuccessful(): Boolean = success

fun AdvertSavedRestResponse.isSuccessful(): Boolean = success

internal fun com.ralletix.model.business.AdvertUnSavedRestResponse.isSuccessful(): Boolean = success
