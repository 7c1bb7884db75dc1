package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The address step's handler as the address screen's view model holds it: the address services
 * and the screen's saved state; what the screen hands it goes to its event stream.
 */
class Address(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: AddressBuilder,
    val addressDao: AddressDao,
    val connectivityChecker: ConnectivityChecker,
    val modeHelper: AddressModeHelper,
    val draftAdvertStateDao: DraftAdvertStateDao,
) : BaseViewModel2(MutableLiveData<Any?>(), scope = scope) {

    override val logTag: String get() = "AddressHandler"

    fun runAction(action: suspend () -> Unit) = launchTask(null, { action() })
}

/** The address screen's save: the entered [settings] go to the address handler's event stream. */
class SaveAddressAction(settings: SettingsInput?, address: Address, completion: Continuation<*>? = null) : suspend () -> Unit {
    private val task = ActionContinuation(settings, address, completion, 0)

    override suspend fun invoke() = task.invoke()
}

/**
 * Which way the address is entered: picked from the addresses found for a postcode, or typed in
 * when the postcode has none listed.
 */
class AddressModeHelper {
    fun modeFor(addresses: List<AddressChoice>, selected: String?): AddressMode2 =
        if (addresses.isEmpty()) NotListedState else ListState(addresses, selected)
}
