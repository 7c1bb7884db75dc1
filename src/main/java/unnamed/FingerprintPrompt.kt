package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** A fingerprint dialog's state: which step it shows (1: touch the sensor) and its help line. */
class FingerprintDialogModel {
    @JvmField val dialogState = MutableLiveData<Int>()
    @JvmField val helpMessage = MutableLiveData<CharSequence>()

    fun setFingerprintDialogState(state: Int) {
        dialogState.value = state
    }

    fun setFingerprintDialogHelpMessage(message: CharSequence) {
        helpMessage.value = message
    }
}

/** A fingerprint dialog screen and the model it shows. */
class FingerprintPrompt(@JvmField val fragment: Fragment, @JvmField val model: FingerprintDialogModel)
