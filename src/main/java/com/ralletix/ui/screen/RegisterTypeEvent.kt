package com.ralletix.ui.screen

import unnamed.Event

/** Analytics events of the register-type step. */
sealed class RegisterTypeEvent(value: String) : Event(value) {

    /** A user type was ticked ([selection] true) or unticked. */
    class TypeSelected(val user: ProfileEvent.User, val selection: Boolean) : RegisterTypeEvent("register_type_selected")

    class GetStarted : RegisterTypeEvent("register_get_started")
}

/** The user types the profile analytics events name. */
class ProfileEvent {
    enum class User {
        OFFERER,
        SEEKER,
    }
}
