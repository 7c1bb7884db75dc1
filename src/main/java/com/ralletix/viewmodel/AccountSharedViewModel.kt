/*
 * Shared holder for account events and authentication sheet responses. authenticationResponse uses
 * postValue, so it may be called off the main thread, and observers get the value later on the
 * main thread.
 */
package com.ralletix.viewmodel

import android.app.Application

import unnamed.AccountEvent
import androidx.lifecycle.AndroidViewModel
import unnamed.EventLiveData

class AccountSharedViewModel(app: Application) : AndroidViewModel(app) {

    val accountEvents: EventLiveData<AccountEvent> = EventLiveData()

    val authenticationResponses = androidx.lifecycle.MutableLiveData<com.ralletix.ui.screen.SheetResponse>()

    fun authenticationResponse(response: com.ralletix.ui.screen.SheetResponse) = authenticationResponses.postValue(response)
}
