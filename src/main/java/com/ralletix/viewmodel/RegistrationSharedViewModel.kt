package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.credentials.Credential
import com.ralletix.model.business.LoadStatesResponse
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.business.RegistrationState
import com.ralletix.model.business.StatesRepository
import com.ralletix.model.data.dao.StatesDao
import unnamed.CredentialsSelected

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

    /** Set when the flow opens on the name step straight after the method (Facebook). */
    var goingToNameAfterMethod = false

    /** Set when the registration comes with a Facebook account. */
    var fbIntegration = false

    /** Delivers the states load (and its result once loaded) to [observer]; marks them loaded. */
    fun observeStates(owner: LifecycleOwner, observer: Observer<LoadStatesResponse>) {
        statesRepository.observe(owner) { response ->
            statesLoaded = !statesRepository.needsLoading()
            observer.onChanged(response)
        }
    }

    /** Fills the form from the picked Smart Lock hint and reports it to the flow's screens. */
    fun onCredentialsSelected(credential: Credential) {
        registrationForm.email = credential.id
        credential.givenName?.let { registrationForm.firstName = it }
        credential.familyName?.let { registrationForm.lastName = it }
        registrationState.getCredentialsState().value = CredentialsSelected(credential)
    }

}
