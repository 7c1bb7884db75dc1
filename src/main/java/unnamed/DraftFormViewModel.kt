package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Where a form's value comes from, for the target it edits. */
fun interface DraftFormSource {
    suspend fun load(target: Any?): Any?
}

/** A form field's value. */
data class FieldValue(val value: Any?) : Serializable

/** An input nothing has been entered in yet. */
object BlankFormInput : Serializable

/** The steps a form goes through. */
enum class DraftFormStep { START }

/** Asks the screen to show the form's target once. */
data class ShowTarget(val target: Any?)

/** A form screen's state: its saved draft, the step it is at, and the keys it watches. */
class DraftFormViewModel(val savedState: SavedStateHandle) {
    lateinit var draft: FormDraft
    var step: DraftFormStep? = null
    var observing = false
    val events = MutableLiveData<Any?>()
    val state = MutableLiveData<FormDraft>()
    val watchers = mutableMapOf<Any?, DraftFormWatcher>()

    fun applyStep(step: DraftFormStep) {
        this.step = step
        updateState(null)
    }

    fun sendEvent(event: Any?) = events.postValue(event)

    @Suppress("UNUSED_PARAMETER")
    fun updateState(reason: Any?) {
        state.postValue(draft)
    }

    fun startObserving() {
        observing = true
    }

    fun watch(keys: Set<Any?>, watcher: DraftFormWatcher) {
        keys.forEach { watchers[it] = watcher }
    }
}

/** Fills the form's value from its source. */
class DraftFormLoader(
    private val source: DraftFormSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: DraftFormViewModel,
    private val preferences: AppPreferences,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = source.load(viewModel.draft.target)
        if (loaded != null) {
            viewModel.draft.value = FieldValue(loaded)
        }
    }
}

/** Called with a watched key when it changes; redraws the form. */
class DraftFormWatcher(
    private val viewModel: DraftFormViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(key: Any?) {
        if (viewModel.observing) viewModel.updateState(key)
    }
}

/** Helpers for small sets. */
object SetUtils {
    fun <T> single(element: T): Set<T> = setOf(element)
}
