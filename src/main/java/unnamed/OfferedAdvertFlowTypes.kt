package unnamed

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The current screen of one step of the offered advert flow; observed without a lifecycle. Made
 * without a value it holds none, and its observers get nothing until the first state is set.
 */
open class StepState : MutableLiveData<Any?> {
    constructor() : super()
    constructor(value: Any?) : super(value)

    fun observe(observer: (UiNode) -> Unit) {
        observeForever { observer(it as UiNode) }
    }
}

/** Hands each posted value to the observers registered so far. */
class Channels<T>(val capacity: Int) {
    private val observers = mutableListOf<(T) -> Unit>()

    fun post(value: T) {
        observers.toList().forEach { it(value) }
    }

    fun observe(observer: (T) -> Unit) {
        observers += observer
    }
}

object CoroutineDefaults {
    fun newJob(): Job = SupervisorJob()
}

enum class DefaultEvent { DEFAULT }

/** Sent when a step's draft is ready; [event] is null when nothing follows automatically. */
data class DraftEvent(val event: Any?) : UiState4

/** One step's screen with the event to run after it and whether the account check passed. */
data class ItemAction(val step: UiNode, val event: Any?, val validAccount: Boolean)

/** Shows [message] to the user. */
data class MessageAction(val message: Any?) : UiState4

enum class AdvertPermission { POST_BASIC }

enum class GenderPreference { DEFAULT, NOT_SET }

enum class OccupationPreference { DEFAULT }

/** The photos step of the offered advert flow. */
class PhotoStepConfig : Serializable

/** An action of the photos step. */
interface PhotoAction
