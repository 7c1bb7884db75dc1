/*
 * Shared view model that carries settings events and sheet responses between screens. Posting an
 * event or response pushes a value into LiveData that observers read. One EventEmitter carries
 * settings events, and three MutableLiveData channels carry the email, confirm-email and
 * biometrics sheet results.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.DefaultSettingsEvent
import unnamed.EventEmitter
import unnamed.MessageSettingsEvent
import unnamed.SettingsEvent

public final class SettingsSharedViewModel(app: Application) : AndroidViewModel(app) {

	val settingsEvents: EventEmitter<SettingsEvent> = EventEmitter()

	fun postDefaultEvent() {
		// postValue hands the value to the main thread, so it can be called from any thread;
		// several posts made before the main thread runs deliver only the last one.
		settingsEvents.liveData.postValue(DefaultSettingsEvent)
	}

	fun postMessage(message: String) {
		settingsEvents.liveData.postValue(MessageSettingsEvent(message))
	}

	val emailResponses = androidx.lifecycle.MutableLiveData<com.ralletix.ui.screen.SheetResponse>()

	val confirmEmailResponses = androidx.lifecycle.MutableLiveData<com.ralletix.ui.screen.SheetResponse>()

	/**
	 * Each response function writes only to its own channel, so an email result never reaches
	 * observers of the confirm-email or biometrics channels.
	 */
	fun emailResponse(response: com.ralletix.ui.screen.SheetResponse) = emailResponses.postValue(response)

	val biometricsResponses = androidx.lifecycle.MutableLiveData<com.ralletix.ui.screen.SheetResponse>()

	fun biometricsResponse(response: com.ralletix.ui.screen.SheetResponse) = biometricsResponses.postValue(response)

	fun confirmEmailResponse(response: com.ralletix.ui.screen.SheetResponse) = confirmEmailResponses.postValue(response)
}
