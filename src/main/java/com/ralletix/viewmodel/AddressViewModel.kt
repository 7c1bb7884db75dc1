/*
 * Owns an address repository and a location repository, both running in viewModelScope, and
 * forwards draft saves to the address repository. The address repository's confirmation mode is
 * fixed once, at construction, from the saved state, so later changes to that entry do not reach
 * it.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.DraftAdOffered
import com.ralletix.model.business.ErrorTranslator
import unnamed.AddressBuilder
import unnamed.AddressDao
import unnamed.AddressRepository
import unnamed.ConnectivityChecker
import unnamed.LocationDao
import unnamed.LocationRepository2
import unnamed.RemoteConfig

class AddressViewModel(
    savedStateHandle: SavedStateHandle,
    app: Application,
    addressBuilder: AddressBuilder,
    locationDao: LocationDao,
    addressDao: AddressDao,
    connectivityChecker: ConnectivityChecker,
    errorTranslator: ErrorTranslator,
    remoteConfig: RemoteConfig
) : AndroidViewModel(app) {
    /**
     * requireConfirmation is true unless the saved state holds EditAdvertFlow = true, and a
     * missing key counts as false. A flow with no entry therefore gets confirmation, while one
     * passing true skips it.
     */
    val addressRepository = AddressRepository(
        scope = viewModelScope,
        addressBuilder = addressBuilder,
        addressDao = addressDao,
        connectivityChecker = connectivityChecker,
        errorTranslator = errorTranslator,
        remoteConfig = remoteConfig,
        requireConfirmation = !(savedStateHandle.get<Boolean>("EditAdvertFlow") ?: false)
    )
    val locationRepository = LocationRepository2(
        locationDao = locationDao,
        scope = viewModelScope
    )

    /**
     * Passes the draft on to the [addressRepository].
     */
    fun saveDraft(
        draft: DraftAdOffered,
        closeKeyboard: Boolean = false,
        saveInstantly: Boolean = false,
        autoSave: Boolean = false
    ) {
        addressRepository.updateDraft(draft, closeKeyboard, saveInstantly, autoSave)
    }
}
