/*
 * Builds preview state for an advert. On creation it reads the draft from saved state, rebuilds a
 * wanted or offered advert from it, loads stored stats and posts one loaded state with totals,
 * expiry text and flags. Later calls either act on search results by posting login, draft or error
 * events, or swap in a refreshed advert. The draft and advert are lateinit and are set only inside
 * the init task, so the other methods must run after that task.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.App
import android.app.Application
import androidx.lifecycle.SavedStateHandle

import com.ralletix.spareroomuk.R

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

class AdvertPreviewController(
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    private val app: Application,
    private val myAdvertsDao: AdvertDetails,
    private val singleAdvertDao: DependencyHolder,
    private val videoDao: ConfigReader,
    private val sessionManager: SessionManager2,
    private val errorTranslator: AuthErrorMapper,
    private val featureManager: FeatureManager,
    private val dateUtils: DateUtils,
    private val eventsDao: FeatureManager,
    private val advertUtils: AdvertDisplayHelper,
    private val listingQuotasHelper: ObjectAdapter,
    private val builder: LabelFormatter,
    private val statsHelper: StatsHelper,
    scope: ViewModelScope,
) : BaseViewModel2(StateLiveData(), scope = scope) {

    private val tag = "MyAdvertHandler"
    override val logTag: String get() = tag

    private val scope2 = ScreenViewModel2(scope, viewModelDependencies = inAppProductsHandlerDeps)

    lateinit var advert: AbstractAd

    /**
     * Builds a new AppStrings on every read.
     */
    val strings: AppStrings
        get() = AppStrings(app)

    fun render() = postResult(advert)
    lateinit var stats: List<StatItem>
    lateinit var draft: PreviewState

    init {
        launchTask {
            // A missing extra fails with IllegalArgumentException before any advert is built.
            draft = savedStateHandle[
                    AdvertPreviewActivity.EXTRA_ADVERT_TO_PREVIEW] ?: throw IllegalArgumentException("No data")
            // The draft's advert type picks the factory; any other type throws before loadStats
            // runs.
            advert = when {
                draft.advert is AdWanted -> AdWanted.fromDraft(draft)
                draft.advert is AdOffered -> AdOffered.fromDraft(draft)
                else -> throw RuntimeException("No offered/wanted room")
            }
            loadStats()
        }
    }

    // Runs the given block in the view model's scope
    fun launchTask(function: suspend () -> Unit) {
        launch { function() }
    }

    private suspend fun loadStats() {
        // Any exception from fetching the stats or from computeStats ends in EmptyResult instead
        // of a loaded state.
        try {
            coroutineScope {
                stats = statsHelper.getAdvertStats(key = App.getMyAdsPageStatsKey(), context = app.applicationContext)
            }

            computeStats()
        } catch (e: Exception) {
            postResult(EmptyResult)
        }
    }

    /**
     * The checks run in order. A failed result prompts login. A complete one posts
     * LoginRequiredEvent when logged out, or a create-draft request otherwise. A no-rooms result
     * posts the translated message, and anything else posts the result's message or the given
     * default.
     */
    fun handleAdvertResult(result: SearchPage, defaultErrorMessage: String) {
        when {
            !result.isSuccessful() -> showLoginPrompt()
            result.isComplete() -> {
                postInfo(
                    if (!sessionManager.isLoggedIn()) {
                        LoginRequiredEvent
                    } else {
                        DraftResult(
                            DraftRequest(
                                draft.caller,
                                DraftFlag,
                                CreateDraftMode,
                            ),
                        )
                    },
                )
            }

            result.hasNoRooms() -> {
                val noAvailableRooms = errorTranslator.getString(R.string.no_available_rooms)
                postInfo(ErrorMessage7(noAvailableRooms))
            }

            else -> {
                val errorMessage = result.getErrorMessage() ?: defaultErrorMessage
                postInfo(ErrorMessage7(errorMessage))
            }
        }
    }

    /**
     * Day windows come from daysSince: 0 is today, and values up to 6 make the seven-day window.
     * For example, today's count 3 and a count of 5 from two days ago give todayCount 3 and
     * weekCount 8; the totals sum base plus extra the same way.
     */
    private fun computeStats() {
        // Totals for today and for the last seven days
        val todayCount = stats
            .filter { DateUtils.daysSince(it.date.date) == 0L }
            .sumOf { it.count }
            .toString()
        val weekCount = stats
            .filter { DateUtils.daysSince(it.date.date) <= 6L }
            .sumOf { it.count }
            .toString()
        val todayTotal = stats
            .filter { DateUtils.daysSince(it.date.date) == 0L }
            .sumOf { it.base + it.extra }
            .toString()
        val weekTotal = stats
            .filter { DateUtils.daysSince(it.date.date) <= 6L }
            .sumOf { it.base + it.extra }
            .toString()

        val statsSummary = AdvertDetails2(todayCount, weekCount, todayTotal, weekTotal)
        val isVideoEnabled: Boolean = featureManager.isVideoEnabled()
        // Only offered adverts with status Live, ignoring case, show the buy-media button; wanted
        // adverts always give false.
        val isBuyMediaButtonVisible: Boolean =
            (advert as? AdOffered)?.let { "Live".equals(it.status, ignoreCase = true) } ?: false
        val expiryDate = advert.dateLastLive
        // A Live advert with no dateLastLive falls through to expired, as does any status other
        // than Live or Pending.
        val expiryRemaining: String = when {
            expiryDate != null && "Live".equals(advert.status, ignoreCase = true) -> {
                errorTranslator.getString(
                    R.string.value_remaining, DateUtils.formatTimeUntil(dateUtils, advert.dateLastLive!!.date)
                )
            }
            "Pending".equals(advert.status, ignoreCase = true) -> {
                errorTranslator.getString(
                    R.string.pending
                )
            }
            else -> {
                errorTranslator.getString(
                    R.string.expired
                )
            }
        }

        postResult(AdvertLoadedState(advert, statsSummary, isVideoEnabled, isBuyMediaButtonVisible, expiryRemaining, sessionManager.session))
    }

    private fun showLoginPrompt() {
        showMessage(errorTranslator.getString(R.string.please_log_in))
    }

    fun showMessage(message: String) {
        postInfo(ShareState(message))
    }

    /**
     * Picks the limited or full advert list by draft.limitAdTracking and takes its first entry.
     */
    fun applyAdvertChange(result: SearchPage) {
        val updated = result.let {
            if (draft.limitAdTracking) {
                it.getLimitedAdvert()
            } else {
                it.fullAdvert
            }
        }
            .first()
        // The incoming advert replaces the current one but keeps its dateLastLive and video. An
        // offered one also keeps eligibleForBoost, which is null when the current advert is not
        // offered. Nothing is posted here; render posts the current advert.
        val media = advert.video
        advert = when(updated) {
            is AdWanted -> updated.copy(dateLastLive = advert.dateLastLive, video = media)
            is AdOffered -> updated.copy(
                eligibleForBoost = (advert as? AdOffered)?.eligibleForBoost,
                dateLastLive = advert.dateLastLive,
                video = media,
            )
            else -> updated
        }
    }
}
