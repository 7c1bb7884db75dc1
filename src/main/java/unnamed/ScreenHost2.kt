package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model that reloads its content on request. */
interface ReloadableScreen {
    fun launchTask(block: suspend () -> Unit)

    suspend fun reload()
}

/** The event stream a screen's fragments observe. */
class ScreenEventStream {
    val events = LiveEvent<Any?>()
}

/**
 * The activity's view model shared by the screens it hosts: the screen view model they reload,
 * the location updates they follow and the events they observe.
 */
open class ScreenHost2 : ViewModel() {
    lateinit var screenViewModel: ReloadableScreen
    val liveData = MutableLiveData<LocationEvent?>()
    val eventStream = ScreenEventStream()
}
