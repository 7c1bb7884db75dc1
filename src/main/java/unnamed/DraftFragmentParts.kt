package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A screen of the posting flow: how it animates in and out, and what the flow's continue does on it. */
interface ScreenHost {
    fun getAnimationType(enter: Boolean): Int

    fun onContinue()

    /** The host's default view model factory. */
    fun defaultFactory(): ViewModelFactory = (this as Fragment).defaultViewModelProviderFactory
}

/** A view model created on first read. */
typealias LazyViewModel = Lazy<ViewModel>

object ClassRefs {
    @JvmStatic
    fun <T : Any> of(type: Class<T>): KClass<T> = type.kotlin
}

object ViewModelLazies {
    /** The view model of [type] for [fragment], kept in the store [storeProducer] gives. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(
        fragment: Fragment,
        type: KClass<*>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: () -> ViewModelProvider.Factory,
    ): LazyViewModel = ViewModelLazy(type as KClass<ViewModel>, storeProducer, factoryProducer, extrasProducer)
}

/** The store (even kinds) or creation extras (odd kinds) of a lazily resolved owner. */
inline fun <reified T> StoreLambda(owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> T = LazyOwnerLambda(owner, kind)

/** The owner producer of a lazy owner: it asks [producer] for the owner. */
fun OwnerLambda(producer: () -> ViewModelStoreOwner, kind: Int): () -> ViewModelStoreOwner = { producer() }

/** The draft fragment's view model: its handler keeps the rooms draft of the posting flow. */
class DraftViewModel3(savedStateHandle: SavedStateHandle) : ViewModel() {
    val handler: RoomsDraftHandler = RoomsDraftHandler(viewModelScope, savedStateHandle)
}

/** Keeps the rooms draft (in the saved state, under "savedDraft") and runs the screen's jobs. */
class RoomsDraftHandler(scope: CoroutineScope, private val savedStateHandle: SavedStateHandle) :
    BaseHandler(MutableLiveData<Any?>(), scope = scope) {

    var roomsDraft: RoomsState?
        get() = savedStateHandle.get<RoomsState>("savedDraft")
        set(value) {
            savedStateHandle["savedDraft"] = value
        }

    /** Drops the draft, so a new one is started. */
    fun reset() {
        roomsDraft = null
    }

    fun launch(job: DraftJob) = scope.launch { job.run() }
}

/** A job of the draft screen's handler. */
interface DraftJob {
    suspend fun run()
}

/** The target of the draft screen's continue. */
object DraftTarget

/** A continue target that starts a new draft. */
interface NewDraftTarget

/** Publishes the handler's draft as the screen state. */
class StateJob(private val handler: RoomsDraftHandler, private val completion: Any?, private val kind: Int) : DraftJob {
    override suspend fun run() = handler.setState(handler.roomsDraft)
}

/** Hands the continue target to the screen as an event. */
class DraftTargetJob(private val target: Any, private val handler: RoomsDraftHandler, private val completion: Any?, private val kind: Int) : DraftJob {
    override suspend fun run() = handler.sendEvent(target)
}
