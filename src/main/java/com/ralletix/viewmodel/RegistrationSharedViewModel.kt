package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.business.RegistrationState
import com.ralletix.model.business.StatesRepository
import com.ralletix.model.data.dao.StatesDao

/**
 * Shared across the registration screens for state, the states list and the form.
 */
class RegistrationSharedViewModel(app: Application, statesDao: StatesDao): AndroidViewModel(app) {

    val registrationState = RegistrationState()
    val statesRepository = StatesRepository(viewModelScope, statesDao)
    /**
     * Starts false and has to be set by callers after the states have been loaded.
     */
    var statesLoaded = false

    val registrationForm = RegistrationForm()

    /**
     * Starts false for every new ViewModel instance.
     */
    var formSubmitted = false

}
