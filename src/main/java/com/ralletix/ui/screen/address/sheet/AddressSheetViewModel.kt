/*
 * Holds one AddressSheet built from saved state, an AdvertBuilder and an AddressDao; it is bound
 * to viewModelScope, so its work ends when the view model is cleared.
 */
package com.ralletix.ui.screen.address.sheet

import android.app.Application
import unnamed.AddressDao
import unnamed.AddressSheet
import unnamed.AdvertBuilder
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AddressSheetViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    builder: AdvertBuilder,
    addressDao: AddressDao
) : ViewModel() {
    val sheet = AddressSheet(viewModelScope, savedStateHandle, builder, addressDao)
}
