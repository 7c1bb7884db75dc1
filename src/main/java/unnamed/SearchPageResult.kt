package unnamed

import com.ralletix.model.business.advert.AbstractAd

/** Reads of a page loaded for one advert (the preview's refresh). */
fun SearchPage.isSuccessful(): Boolean = response.isSuccess()

fun SearchPage.isComplete(): Boolean = response.isSuccess() && response.adverts().isNotEmpty()

fun SearchPage.hasNoRooms(): Boolean = response.adverts().isEmpty()

fun SearchPage.getErrorMessage(): String? = response.errorMessage().ifEmpty { null }

/** The page's adverts as listed (its rows), without the response's tracking extras. */
fun SearchPage.getLimitedAdvert(): List<AbstractAd> = items.map { it.advertItem.advert }

/** The response's full adverts. */
val SearchPage.fullAdvert: List<AbstractAd> get() = response.adverts().filterIsInstance<AbstractAd>()
