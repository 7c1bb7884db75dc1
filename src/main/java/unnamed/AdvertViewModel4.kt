package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.advert.AbstractAd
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
) : ViewModel() {

    val advert = AdvertEvents()

    val uiState = AdvertDetailsUiState(viewModelScope)

    var loadedAdvert: AbstractAd? = null
        private set

    inner class AdvertEvents : MutableLiveData<ArgsContract>() {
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
                advert.value = AdvertUnavailable
            }
        }
    }

    /** The loaded screen: the title row (with the rent) and the description row, under the advert's photos. */
    private fun loadedState(ad: AbstractAd) = LoadedAdvertState(
        advert = object : SummarisedAdvert {
            override fun summary() = object : AdvertSummaryName {
                override fun name() = ad.advertiserName
            }
        },
        content = AdvertDetailsContent(listOf(AdvertTitleItem(ad.title, ad.price.ifBlank { null }), DescriptionItem(ad.fullDescription, false))),
        // The advert's video stands first, before its photos, as a picture that plays it.
        photos = listOfNotNull(ad.videoUrl?.let { com.ralletix.model.business.Picture(largeUrl = ad.videoThumbnail, videoUrl = it) }) + ad.photos,
        subtitle = null,
        advertiserName = ad.advertiserName,
        canReport = true,
        isRefreshing = false,
        sharedData = null,
    )

    /** The screen's clicks: "read more" on the description opens the whole description; the message bar's send messages the advertiser. */
    fun onAction(action: ScreenAction) {
        val shown = loadedAdvert ?: return
        val clicked = (action as? ScreenAction2)?.action
        if (clicked is RowClickAction && clicked.id == DescriptionItem.Description) {
            advert.value = AdvertDescriptionRequested(DescriptionArgs(shown.fullDescription, null))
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
            advert.value = ErrorMessage8(application.getString(R.string.no_message))
            return
        }
        if (!session.isLoggedIn()) return
        if (!shown.freeToContact && !session.isUpgraded()) {
            advert.value = ArgsHolder(UpgradeArgs(UpgradeOrigin))
            return
        }
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { repository.contactByEmail(shown, text) }.getOrNull() }
            advert.value = if (response?.success == true) ErrorMessage3(application.getString(R.string.message_sent))
            else ErrorMessage8(application.getString(R.string.failedToSend))
        }
    }

    fun onClick(item: Any?) {
        if (item is ArgsContract) advert.value = item
    }

    fun hideAdvert(advertId: String) {
        val shown = loadedAdvert as? AbstractAd ?: return
        if (shown.id != advertId) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { runCatching { repository.markUnsuitable(shown) } }
            advert.value = CloseRequested
        }
    }

    fun dispatch(action: ArgsContract) {
        advert.value = action
    }

    fun getMyAdverts(args: OpenArgs) {
        advert.value = ArgsHolder12(args)
    }

    companion object {
        const val RETRY_DELAY_MS = 1000L
    }
}
