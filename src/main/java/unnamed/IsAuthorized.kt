/*
 * Tells whether a save-advert response says the user was logged in.
 */
package unnamed

import com.ralletix.model.business.AdvertSavedRestResponse

fun AdvertSavedRestResponse.isAuthorized(): Boolean = loggedIn
