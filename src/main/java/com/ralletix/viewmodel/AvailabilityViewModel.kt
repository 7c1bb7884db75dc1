/*
 * Holds one Availability per view model, built from saved state, its builder, an options builder,
 * the draft advert state DAO, the session manager and date utilities, and bound to viewModelScope
 * so its work ends when the view model is cleared.
 */
package com.ralletix.viewmodel

import android.app.Application
import unnamed.Availability
import unnamed.AvailabilityBuilder
import unnamed.AvailabilityOptionsBuilder
import unnamed.DateUtils
import unnamed.DraftAdvertStateDao
import unnamed.SessionManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel

class AvailabilityViewModel(
    savedStateHandle: SavedStateHandle,
    builder: AvailabilityBuilder,
    optionsBuilder: AvailabilityOptionsBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager,
    dateUtils: DateUtils,
    app: Application
) : AndroidViewModel(app) {
    val availability: Availability =
        Availability(this.viewModelScope, savedStateHandle, builder, optionsBuilder, draftAdvertStateDao, sessionManager, dateUtils)
}
