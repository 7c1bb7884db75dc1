package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The post-advert activity's state: the bottom toolbar of the flow (shown or not, the step
 * indicator, whether the next button is enabled) and the navigation of the flow's steps.
 */
class PostAdvertViewModel2 : ViewModel() {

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

    fun attach(navController: NavController) {
        this.navController = navController
    }

    fun update(transform: (ViewState) -> ViewState) {
        state.value = transform(state.value)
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

    /** Goes back one step; false when the flow is on its first step. */
    fun onBackPressed(): Boolean = navController?.navigateUp() ?: false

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
