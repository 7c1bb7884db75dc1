package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The advert details screen's model: [advert] carries the screen's events and loading state; the
 * advert named by the screen's "args" is loaded through [repository].
 */
class AdvertViewModel4(
    private val savedStateHandle: SavedStateHandle,
    private val repository: AdvertRepository,
    private val session: SessionManager,
    private val application: Application,
    private val actionsBuilder: AdvertFormFields,
    private val advertUtils: AdvertDisplayHelper,
) : ViewModel() {

    val advert = AdvertEvents()

    val uiState = AdvertDetailsUiState(viewModelScope)

    var loadedAdvert: AbstractAd? = null
        private set

    inner class AdvertEvents : LiveEvent<ArgsContract>() {
        var isLoading = false
            internal set

        fun isAvailable(): Boolean = savedStateHandle.get<AdvertArgs>("args") != null

        fun refreshAfterDelay() {
            viewModelScope.launch {
                delay(RETRY_DELAY_MS)
                refresh()
            }
        }
    }

    /** Loads the advert the screen's args name; the screen draws it from [uiState] once loaded. */
    fun refresh() {
        val args = savedStateHandle.get<AdvertArgs>("args") ?: return
        if (advert.isLoading) return
        advert.isLoading = true
        if (loadedAdvert == null) uiState.value = LoadingAdvertState(AdvertDetailsContent(emptyList()))
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    if (args.offered) repository.loadOffered(args.advertId)
                    else repository.loadWanted(args.advertId)
                }.getOrNull()
            }
            advert.isLoading = false
            val loaded = response?.takeIf { it.isSuccess }?.getAdvert()
            if (loaded != null) {
                loadedAdvert = loaded
                uiState.value = loadedState(loaded)
            } else {
                advert.setValue(AdvertUnavailable)
            }
        }
    }

    /**
     * The loaded screen: the title row (with the rent), the save, hide and share buttons, the description, with a position
     * the map row, and the advertiser's card, under the advert's video and photos.
     */
    private fun loadedState(ad: AbstractAd) = LoadedAdvertState(
        advert = object : SummarisedAdvert {
            override fun summary() = object : AdvertSummaryName {
                override fun name() = ad.advertiserName
            }
        },
        content = AdvertDetailsContent(listOf(
            AdvertTitleItem(ad.title, ad.price.ifBlank { null }),
            actionsBuilder.advertActions(ad, com.ralletix.model.business.fads.AdvertDraft()).item,
            DescriptionItem(ad.fullDescription, false),
        ) + listOfNotNull(locationRow(ad)) + ItemsHolder(listOf(ListingUiFactory(advertUtils, application).advertiserItem(ad)))),
        // The advert's video stands first, before its photos, as a picture that plays it.
        photos = listOfNotNull(ad.videoUrl?.let { com.ralletix.model.business.Picture(largeUrl = ad.videoThumbnail, videoUrl = it) }) + ad.photos,
        subtitle = null,
        advertiserName = ad.advertiserName,
        canReport = true,
        isRefreshing = false,
        sharedData = null,
    )

    /** The map row of an advert with a position: the map fits around it, with a marker on it. */
    private fun locationRow(ad: AbstractAd): MapItem? {
        val location = (ad as? AdOffered)?.takeIf { it.hasLocation }?.location ?: return null
        val marker = MarkerOptions().position(LatLng(location.latitude, location.longitude))
        return MapItem(MapRowState(location, listOf(MarkerItem(ItemBuilder.keyOf(LocationClicked), marker))))
    }

    /** The screen's clicks: "read more" on the description opens the whole description, the map row the map; the message bar's send messages the advertiser. */
    fun onAction(action: ScreenAction) {
        val shown = loadedAdvert ?: return
        val clicked = (action as? ScreenAction2)?.action
        if (clicked is RowClickAction && clicked.id == DescriptionItem.Description) {
            advert.setValue(AdvertDescriptionRequested(DescriptionArgs(shown.fullDescription, null)))
        } else if (clicked is RowClickAction && clicked.id == MapItem.Location) {
            savedStateHandle.get<AdvertArgs>("args")?.let { advert.setValue(ArgsWrapper11(it.copy(advert = shown))) }
        } else if (clicked is SubmitTextAction) {
            sendMessage(shown, clicked.text)
        }
    }

    /**
     * Messages the advertiser by email, as a signed-in user only; an advert that is not free to contact
     * needs the user's upgrade (AdvertDisplayHelper.isFreeToContact's rule), else the upgrade screen opens instead.
     */
    private fun sendMessage(shown: AbstractAd, text: String?) {
        if (text.isNullOrBlank()) {
            advert.setValue(ErrorMessage8(application.getString(R.string.no_message)))
            return
        }
        if (!session.isLoggedIn()) return
        if (!shown.freeToContact && !session.isUpgraded()) {
            advert.setValue(ArgsHolder(UpgradeArgs(UpgradeOrigin)))
            return
        }
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { repository.contactByEmail(shown, text) }.getOrNull() }
            advert.setValue(if (response?.success == true) ErrorMessage3(application.getString(R.string.message_sent))
            else ErrorMessage8(application.getString(R.string.failedToSend)))
        }
    }

    /**
     * A tap the screen hands on: an event for the screen, the advertiser's card (their profile opens), or one of the
     * advert's save, hide and share buttons (by its key).
     */
    fun onClick(item: Any?) {
        if (item is ArgsContract) advert.setValue(item)
        val shown = loadedAdvert ?: return
        if (item is UserItem) advert.setValue(OpenProfile(shown.advertiserUuid, shown.advertiserProfilePhotoUrl, null))
        when ((item as? ActivityResult)?.data) {
            SaveAdvert2 -> toggleSaved(shown)
            HideAdvert -> hideAdvert(shown.id)
            ShareAdvert2 -> advertUtils.shareAdvert(application, shown.id, shown.title, savedStateHandle.get<AdvertArgs>("args")?.offered ?: true, "Advert details")
        }
    }

    /** Saves the advert, or takes a saved one off the saved list, then shows it again as the server has it now. */
    private fun toggleSaved(shown: AbstractAd) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching { if (shown.isSaved) repository.removeAdvert(shown).success else repository.saveAdvert(shown).success }.getOrNull()
            }
            if (saved == true) refresh() else advert.setValue(ErrorMessage8(application.getString(R.string.something_has_gone_wrong)))
        }
    }

    fun hideAdvert(advertId: String) {
        val shown = loadedAdvert as? AbstractAd ?: return
        if (shown.id != advertId) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { runCatching { repository.markUnsuitable(shown) } }
            advert.setValue(CloseRequested)
        }
    }

    fun dispatch(action: ArgsContract) {
        advert.setValue(action)
    }

    fun getMyAdverts(args: OpenArgs) {
        advert.setValue(ArgsHolder12(args))
    }

    companion object {
        const val RETRY_DELAY_MS = 1000L
    }
}
