package com.ralletix.ui.screen.address.sheet

/** The address sheet's state as its clients share it. */
sealed class AddressSheetState {
    /** What one client of the address sheet tells the others. */
    interface Action
}
