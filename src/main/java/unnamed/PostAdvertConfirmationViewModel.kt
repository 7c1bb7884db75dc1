package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.coroutines.withContext

class PostAdvertConfirmationViewModel(
    scope: ViewModelScope,
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    private val builder: MessageBuilder,
    private val sessionManager: SessionManager2,
    private val connectivityChecker: ConnectivityChecker,
    private val billingHelper: BillingHelper,
    val advertUtils: AdvertDisplayHelper,
    mediatorLiveData: ErrorHandlerFactory = ErrorHandlerFactory(
        PostAdvertConfirmationState(
            FlagResolver.newScaffold(
                builder.primary(
                    (savedStateHandle.get<Serializable>("args") as PostAdvertConfirmationArgs?)?.isModify == true
                )
            )
        )
    )
) : BaseViewModel2(mediatorLiveData, scope = scope) {

    override val logTag: String = "PostAdvertConfirmationHandler"
    private val stateLiveData = ErrorHandlerFactory(0)
    private val eventLiveData = ErrorHandlerFactory(1)
    private val commandQueue = Analytics()

    private val uploader = ScreenViewModel2(
        scope,
        inAppProductsHandlerDeps,
        stateLiveData,
        eventLiveData
    )

    init {
        // Loading starts at construction, so draft is set only once LoadDraftTask has run; reading
        // it earlier throws.
        launchTask(LoadDraftTask(savedStateHandle, this, mediatorLiveData))
    }

    lateinit var draft: BoostState

    var existingItems: List<Any?>? = null

    fun launchTask(function: suspend () -> Unit) {
        // Errors from the task are swallowed; the empty handler shows nothing to the user.
        launchScopedTask(block = { function() }, onError = {})
    }

    suspend fun copyToClipboard(): Unit {
        withContext(commandQueue.main, CopyLinkTask(this))
        // Only older Android versions get an explicit "copied" message after the copy.
        if (!ViewUtils3.isAndroidTiramisuOrLater()) {
            showMessage(null, builder.text(R.string.copied_link), null, false)
        }
    }

    fun updateScreen() {
        // Requires draft to be initialised; existingItems may still be null.
        postResult(PostAdvertConfirmationState(builder.build(draft, existingItems)))
    }

    fun showMessage(action: ActionKey?, message: String, actionText: String?, persistent: Boolean) {
        val item = SnackbarItem(message, actionText, persistent, action?.let { ActivityResult(it) })
        postInfo(SnackbarHolder4(item))
    }

    /** Leaves the confirmation without acting on it: the screen closes. */
    fun cancel() = postInfo(CloseScreen)

    /** Asks the store again for what the user has bought. */
    fun getPurchaseSettings() = billingHelper.refreshPurchases()

    suspend fun uploadPhoto(path: String): Unit {
        // Offline uploads are not queued; the user just sees a no-connection message.
        if (connectivityChecker.isConnected()) {
            uploader.saveProfile(path)
        } else {
            showMessage(null, builder.text(R.string.no_connection), null, false)
        }
    }

}
