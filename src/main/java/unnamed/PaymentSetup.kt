/*
 * Serializable state of a payment registration: its mode, label, scope and context, along with
 * enabled and finished flags, a pending action and a result.
 */
package unnamed

import java.io.Serializable

internal class PaymentSetup(
    var mode: RegistrationMode,
    var label: String?,
    val scope: PinFormat?,
    val registrationContext: RegistrationContext,
) : Serializable {

    var enabled: Boolean = false
    var pendingAction: RegistrationFormState? = null
    var finished: Boolean = false
    var result: ExtendedMessageType? = null
}
