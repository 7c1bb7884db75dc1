/*
 * Keeps the address step's draft in a state flow that collectors observe.
 */
package unnamed

import com.ralletix.model.business.DraftAdOffered
import com.ralletix.model.business.ErrorTranslator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the address step's draft; its work runs in [scope]. */
class AddressRepository(
    val scope: CoroutineScope,
    val addressBuilder: AddressBuilder,
    val addressDao: AddressDao,
    val connectivityChecker: ConnectivityChecker,
    val errorTranslator: ErrorTranslator,
    val remoteConfig: RemoteConfig,
    val requireConfirmation: Boolean,
) {
    /**
     * Null until the first updateDraft call.
     */
    val draft = MutableStateFlow<DraftAdOffered?>(null)

    /**
     * Setting a draft equal to the current one emits nothing, since StateFlow conflates equal
     * values.
     */
    fun updateDraft(draft: DraftAdOffered, closeKeyboard: Boolean, saveInstantly: Boolean, autoSave: Boolean) {
        this.draft.value = draft
    }
}
