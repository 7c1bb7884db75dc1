/*
 * Builds an Address and a LocationHelper that share viewModelScope, so both stop their work when
 * the view model is cleared; saveAddress sends the given settings to Address as a
 * SaveAddressAction.
 */
package com.ralletix.ui.screen.address

import android.app.Application
import unnamed.Address
import unnamed.AddressBuilder
import unnamed.AddressDao
import unnamed.AddressModeHelper
import unnamed.ConnectivityChecker
import unnamed.DraftAdvertStateDao
import unnamed.LocationDao
import unnamed.LocationHelper
import unnamed.SaveAddressAction
import unnamed.SettingsInput
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * This view model does not pass the application to its base class, unlike the AndroidViewModel based view
 * models.
 */
class AddressViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    addressBuilder: AddressBuilder,
    locationDao: LocationDao,
    addressDao: AddressDao,
    connectivityChecker: ConnectivityChecker,
    addressModeHelper: AddressModeHelper,
    draftAdvertStateDao: DraftAdvertStateDao
) : ViewModel() {
    /**
     * Address gets the address, connectivity, mode and draft-state collaborators but not
     * locationDao, which only LocationHelper receives.
     */
    val address: Address =
        Address(viewModelScope,
            savedStateHandle,
            addressBuilder,
            addressDao,
            connectivityChecker,
            addressModeHelper,
            draftAdvertStateDao)
    /**
     * Built from locationDao and the same scope only, with no link to address.
     */
    val locationHelper = LocationHelper(locationDao, viewModelScope)

    fun saveAddress(settings: SettingsInput?) {
        address.runAction(SaveAddressAction(settings, address))
    }
}
