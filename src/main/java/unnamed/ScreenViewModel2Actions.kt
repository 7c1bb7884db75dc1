package unnamed

import androidx.lifecycle.LiveData

/** The state the account screens draw. */
val ScreenViewModel2.uiState: LiveData<Any?> get() = stateHolder

/** A tap on an item of an account screen: the item's click key goes to the screen as an event. */
fun ScreenViewModel2.onClick(item: Any?) = sendEvent(item)

/** Text typed into a name field of the edit settings screen: the draft keeps it and the screen is drawn again. */
fun ScreenViewModel2.onTextChanged(item: Any?, text: String) {
    val current = draft as? EditSettingsDraft ?: return
    when (item) {
        FirstNameField -> current.firstName = current.firstName.copy(value = text)
        LastNameField -> current.lastName = current.lastName.copy(value = text)
        else -> return
    }
    showEditSettings()
}
