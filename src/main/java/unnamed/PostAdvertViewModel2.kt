package unnamed

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.ralletix.App
import com.ralletix.model.business.AdvertPostedInfo
import com.ralletix.model.business.UploadedPhoto
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * The post-advert activity's flow: the advert draft of the type the activity was started for (read
 * from, and saved to, the draft store), its screens in the draft type's order, the step on screen,
 * the bottom toolbar of the flow (shown or not, the step indicator, whether the next button is
 * enabled) and the navigation of the flow's steps; the last step posts the advert.
 */
class PostAdvertViewModel2(app: Application, private val handle: SavedStateHandle) : AndroidViewModel(app) {

    data class ViewState(
        val shouldShowBottomToolbar: Boolean = false,
        val toolbarScreenIndicator: String? = null,
        val canClickNext: Boolean = false,
        val showSkip: Boolean = false,
        val showPostAdvert: Boolean = false,
    )

    private val state = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = state

    /** Next taps for the step on screen. */
    val nextClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var navController: NavController? = null

    private val module get() = (App.instance.generatedComponent() as AppModule)

    private val drafts: DraftRepository = module.provideDraftRepository()

    /** The type of advert being posted, as the activity was started for it. */
    val type: DraftType = when (val args = handle.get<PostAdvertArgs>("args")) {
        // An edited advert (My advert's Edit) gives its type, whole-property offers first, as the flow's handler (ScreenViewModel2) derives it.
        is EditAdvertArgs -> when (val advert = args.advert) {
            is OfferedAdvert -> if (advert.isWholeProperty()) WholePropertyDraftType() else RoomDraftType()
            is WantedAdvert -> RoomWantedDraftType()
            else -> throw IllegalArgumentException("advert")
        }
        else -> when (val type = (args as NewAdvertArgs).type) {
            // The landing names the advert type it was tapped for.
            is RoomWantedType -> RoomWantedDraftType()
            is WholePropertyType -> WholePropertyDraftType()
            is RoomOfferedType -> RoomDraftType()
            else -> (type as TypeHolder).type
        }
    }

    /** The draft the steps fill in: the one saved for this type, or a new one. */
    val draft: StoredRecord = drafts.loadDraftOrDefault(type)

    /** The screens in the order the draft type shows them, as the draft state store orders them. */
    private val order: ScreenOrder = type.screenOrder

    /** The photos picked on the photos step, in order, each with its caption; uploaded to the advert once it is posted. */
    val photos: ArrayList<com.ralletix.model.business.PendingPhoto> =
        handle["photos"] ?: ArrayList<com.ralletix.model.business.PendingPhoto>().also { handle["photos"] = it }

    /** The screen the flow opened on: the last one visited for this draft, else the first; kept once chosen. */
    val firstScreen: String
        get() = handle["firstScreen"]
            ?: (DraftAdvertStateDao.getLastScreenForDraft(draft)?.takeIf { order.indexOf(it) >= 0 } ?: order.sections.first())
                .also { handle["firstScreen"] = it }

    /** The step on screen. */
    var currentScreen: String?
        get() = handle["screen"]
        private set(value) = handle.set("screen", value)

    /** Set when the flow is over (back from the first step, or from the confirmation): the activity closes. */
    val finished = MutableLiveData<Boolean>()

    /** The posted advert, once the server took it: the step on screen shows the confirmation. */
    val posted = MutableLiveData<AdvertPostedInfo>()

    /** The server's refusal of the post, for the step on screen to show. */
    val postError = MutableLiveData<String?>()

    fun attach(navController: NavController) {
        this.navController = navController
    }

    fun update(transform: (ViewState) -> ViewState) {
        state.value = transform(state.value)
    }

    /** The step [screen] is on screen: the toolbar shows its number and its buttons; the draft remembers it. */
    fun onScreenShown(screen: String, optional: Boolean) {
        currentScreen = screen
        DraftAdvertStateDao.saveScreenForType(screen, false, type)
        val last = order.filterName(screen, draft) == screen
        update {
            ViewState(
                shouldShowBottomToolbar = true,
                toolbarScreenIndicator = getApplication<Application>().getString(R.string.step_number, (order.indexOf(screen) + 1).toString()),
                canClickNext = true,
                showSkip = optional && !last,
                showPostAdvert = last,
            )
        }
    }

    /** The step on screen took its input: the draft is saved and the next screen opens, or the advert is posted after the last. */
    fun goNext() {
        val screen = currentScreen ?: return
        drafts.saveDraft(draft, true)
        val next = order.filterName(screen, draft)
        if (next == screen) {
            post()
        } else {
            navController?.navigate(R.id.postAdvertStepFragment, bundleOf("screen" to next))
        }
    }

    private fun post() {
        update { it.copy(canClickNext = false) }
        viewModelScope.launch {
            // The place-listing request as the app builds it: an offered draft's fields through its request mapper
            // (kind 23), a wanted draft's through the wanted advert's (kind 21), each held by its advert access.
            val adverts = AppComponentFactory(module, ComponentParent(module), SavedStateHandle())
            val fields = LinkedHashMap<String, String>()
            if (draft is ShortLetDraft) {
                SwitchingLambda(draft, 23, adverts.createAdvertDetailsSecond()).invoke(fields)
            } else {
                SwitchingLambda(draft, 21, adverts.createAdvertDetails()).invoke(fields)
            }
            val response = runCatching { withContext(Dispatchers.IO) { module.createAdStore().postAdvert(fields).await() } }
            val advertId = response.getOrNull()?.advertId
            if (response.getOrNull()?.success == true && advertId != null) {
                // The draft is posted: the next advert of this type starts from a new one.
                getApplication<Application>().deleteFile(DraftRepository.getDraftName(type))
                val uploaded = uploadPhotos(advertId)
                val first = uploaded.filter { it.picture != null }.minByOrNull { it.pendingPhoto.sortOrder }?.picture
                posted.value = AdvertPostedInfo(advertId, type.isOffered, first, true, uploadedPhotos = uploaded)
            } else {
                update { it.copy(canClickNext = true) }
                postError.value = response.getOrNull()?.errorMessage ?: getApplication<Application>().getString(R.string.something_has_gone_wrong)
            }
        }
    }

    /**
     * Uploads the photos picked to the posted advert [advertId] at once, each with its caption and place (as the
     * pending photos' upload sends them); a photo whose upload failed has no picture and waits in the pending photos.
     */
    private suspend fun uploadPhotos(advertId: String): List<UploadedPhoto> = withContext(Dispatchers.IO) {
        val pictures: PictureDao = module.createSessionCoordinator()
        photos.map { photo -> async { UploadedPhoto(photo, runCatching { pictures.uploadPhoto(photo, advertId).picture }.getOrNull()) } }
            .awaitAll()
    }

    fun getNavController(): NavController? = navController

    fun shouldShowToolbarBackArrow(): Boolean = navController?.previousBackStackEntry != null

    fun shouldShowSkipBtn(): Boolean = state.value.showSkip

    fun shouldShowPostAdvertBtn(): Boolean = state.value.showPostAdvert

    fun postAdvertViewAction() {
        if (state.value.canClickNext) {
            nextClicks.tryEmit(Unit)
        }
    }

    /** Goes back one step; on the first step the flow is over. */
    fun onBackPressed(): Boolean {
        val wentBack = navController?.navigateUp() ?: false
        if (!wentBack) finished.value = true
        return wentBack
    }

    /** The result of the one-tap re-login: true when the user signed in. */
    val loginFinished = MutableLiveData<Boolean>()

    fun onLoginFinished(success: Boolean) = loginFinished.postValue(success)

    /** The confirmation screen replaces the flow, so the toolbar of the steps goes. */
    fun onConfirmationShown() = update { it.copy(shouldShowBottomToolbar = false) }

    fun logError(action: String, throwable: Throwable) = AnalyticsEventBus.logError(action, throwable)

    /** The flow's state as its compose content reads it: the flow page shown and the pending action. */
    val uiState = MutableLiveData<Any?>()

    /** A tap on the flow's bottom bar: the next step. */
    fun onClick(action: Any?) = postAdvertViewAction()
}
