package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.business.FingerprintCalculator
import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.profile.Profile

// The profile screen's handler (ScreenViewModel2 of kind 5, which AdvertVideoViewModel holds), as the
// profile screen, ProfileStateCollector and PhotoDedupeTask read it.

/** The handler of the profile screen: its states and events. */
internal val AdvertVideoViewModel.state: ScreenViewModel2 get() = delegate

internal val AdvertVideoViewModel.eventDispatcher: ProfileEventDispatcher get() = ProfileEventDispatcher(delegate)

internal fun AdvertVideoViewModel.close() = delegate.sendEvent(Dismiss)

/** A tapped row of the profile: one of the user's adverts opens its details; any other key goes to the screen. */
internal fun AdvertVideoViewModel.onClick(item: Any) {
    val advert = ((item as? ItemKey)?.value ?: item) as? AbstractAd
    delegate.sendEvent(advert?.let { OpenAdvert(AdvertArgs("Profile", it.id, false, it is AdOffered, null, false, false, false)) } ?: item)
}

fun ScreenViewModel2.observe(owner: LifecycleOwner, observer: Observer<Any?>) = observeStates(owner, observer)

/** True until the profile has been loaded (or failed to load). */
fun ScreenViewModel2.isLoading(): Boolean = stateHolder.value == null || stateHolder.value == ProfileLoading

/** The profile loaded by loadProfile. */
val ScreenViewModel2.profile: Profile get() = screenData as Profile

/** The profile screen's email utils, which send a report of the profile. */
val ScreenViewModel2.alertsApiAdapter: EmailUtils get() = adapter as EmailUtils

val ScreenViewModel2.profileSummaryBuilder: ProfileSummaryBuilder get() = credentialsDao as ProfileSummaryBuilder

/** The user's adverts (the advert kind of AccountDao) and one advert by id. */
val ScreenViewModel2.advertsDao: AccountDao get() = accountDao as AccountDao

val ScreenViewModel2.singleAdvertDao: SingleAdvertDao get() = featureManager as SingleAdvertDao

val ScreenViewModel2.viewState: MutableLiveData<Any?> get() = stateHolder

val ScreenViewModel2.hasher: FingerprintCalculator get() = helper as FingerprintCalculator

val ProfileSummaryBuilder.errorMapper: AuthErrorMapper get() = errorTranslator

/** The handler that shows the profile's photos. */
typealias PhotosPresenter = ScreenViewModel2

/** The loaded profile's state, whose photos PhotoDedupeTask sets. */
internal typealias NoPhotoContent = UiState

/** The picture's fingerprint, once loadAvatar has worked it out. */
val Picture.hash: Long get() = fingerprint

/** How many bits two fingerprints differ in. */
fun FingerprintCalculator.distance(first: Long, second: Long): Int = java.lang.Long.bitCount(first xor second)

/** Downloads the picture, shrinks it and stores its fingerprint; failures leave it unset, as loadPhotoFingerprint does. */
suspend fun ScreenViewModel2.loadAvatar(picture: Picture) {
    try {
        val imageLoader = settingsDao as ImageLoader
        val bitmap = imageLoader.loadBitmapOrNull(picture.largeUrl)
        picture.fingerprint = hasher.fingerprint(imageLoader.loadBitmap(bitmap, 50))
    } catch (e: Throwable) {
    }
}
