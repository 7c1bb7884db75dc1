package com.ralletix.model.business

import androidx.lifecycle.MutableLiveData

/** The saved account the login screens sign in with; null when the search for one ended without any. */
class LoginEventsState : MutableLiveData<LoginEventsState.Credential?>() {

    data class Credential(val id: String, val password: String)
}
