package com.ralletix.model.business

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.CredentialsState

/**
 * State of the registration flow shared by its screens; it emits every credentials outcome (a
 * picked Smart Lock hint, or the picker cancelled).
 */
class RegistrationState : MediatorLiveData<CredentialsState>() {

    private val credentialsState = MutableLiveData<CredentialsState>()

    init {
        addSource(credentialsState) { value = it }
    }

    fun getCredentialsState(): MutableLiveData<CredentialsState> = credentialsState
}
