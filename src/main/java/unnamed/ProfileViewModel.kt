package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as BaseAppViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import dagger.hilt.android.EntryPointAccessors

class ProfileViewModel(app: Application) : BaseAppViewModel(app) {
    var savedStateHandle: androidx.lifecycle.SavedStateHandle? = null
    var labelFormatter: LabelFormatter? = null
    var permissionRequest: PermissionRequest? = null

    constructor(
        app: Application,
        savedStateHandle: androidx.lifecycle.SavedStateHandle,
        labelFormatter: LabelFormatter,
        permissionRequest: PermissionRequest
    ) : this(app) {
        this.savedStateHandle = savedStateHandle
        this.labelFormatter = labelFormatter
        this.permissionRequest = permissionRequest
    }

    /**
     * helper is created once per view model and lives as long as it does.
     */
    val helper = unnamed.SearchHistoryObserver(21)

    /** The signed-in user's session the profile form starts from, taken from the application's graph. */
    val userRepository: SessionManager by lazy {
        (EntryPointAccessors.fromApplication(getApplication<Application>(), ReactivationEntryPoint::class.java) as AppModule)
            .requestClientProvider.get() as SessionManager
    }

    /** The repository the profile loads through (a ProfileRepository), handed over by the screen that owns it. */
    var repository: Any? = null

    /** The profile form being filled in. */
    lateinit var draft: ProfileDraft

    private val screen = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = screen.observe(owner, observer)

    /** Shows the form as the draft now holds it. */
    fun render() {
        screen.postValue(draft)
    }

    fun logEvent(event: ProfileEvent) {
        AnalyticsEventBus.trackEvent(event.name)
    }
}
