package com.ralletix.ui.registration.sheet

/** The registration sheet's state as its clients share it. */
sealed class RegistrationSheetState {
    /** What one client of the registration sheet tells the others. */
    interface Action
}
