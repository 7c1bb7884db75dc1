package unnamed

import java.io.Serializable

/** One input of the registration form: its text, and whether it has focus or an error. */
data class FieldInput(val text: String? = null, val isFocused: Boolean = false, val hasError: Boolean = false) :
    Serializable {
    fun focused(): FieldInput = copy(isFocused = true)

    fun withError(error: Boolean): FieldInput = copy(hasError = error)
}

/** A choice of the registration form made in a picker. */
data class PickerInput(val value: String? = null, val isChosen: Boolean? = null, val hasError: Boolean = false) :
    Serializable {
    fun withError(error: Boolean): PickerInput = copy(hasError = error)
}

/** The registration form's fields as the user fills them in. */
class RegistrationFields : Serializable {
    var type: RegistrationType = RegistrationType.EMAIL
    var firstName = FieldInput()
    var lastName = FieldInput()
    var email = FieldInput()
    var password = FieldInput()
    var firstPicker = PickerInput()
    var secondPicker = PickerInput()
    var passwordVisible = false
    var firstOptIn = false
    var secondOptIn = false
    var thirdOptIn = false
    var optInsValid = false
    var validated = false

    val firstPickerValue: String? get() = firstPicker.value
    val secondPickerValue: String? get() = secondPicker.value

    fun setFirstChoice(value: String?) {
        firstPicker = firstPicker.copy(value = value, isChosen = value != null)
    }

    fun setSecondChoice(value: String?) {
        secondPicker = secondPicker.copy(value = value, isChosen = value != null)
    }

    fun toRequest(): RegistrationRequest = RegistrationRequest(
        firstName.text,
        lastName.text,
        email.text,
        password.text.orEmpty(),
        secondPicker.value,
        System.currentTimeMillis(),
        firstOptIn || secondOptIn || thirdOptIn,
        optInsValid,
        false,
        null,
        type,
    )
}
