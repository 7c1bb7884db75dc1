/*
 * Turns sign-in input into SubmitSignInAction runs on an EmailSignInRepository built from the
 * injected DAOs and helpers. Typed credentials enter through submitSignIn. One-tap results enter
 * through onEvent, which reads the saved credential from the result intent with the Google
 * Identity sign-in client and then calls submitSignIn, so both paths share the same
 * reset-then-execute order.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import unnamed.AccountDao
import unnamed.BiometricPromptHelper
import unnamed.CredentialsDao
import unnamed.EmailSignInRepository
import unnamed.EmailValidator
import unnamed.EventsDao
import unnamed.OneTapManager
import unnamed.SettingsDao
import unnamed.SignInBuilder
import unnamed.SignInEvent
import unnamed.ScreenEvent
import unnamed.OneTapResultEvent
import com.google.android.gms.auth.api.identity.Identity
import unnamed.SubmitSignInAction

class EmailSignInViewModel(
	savedStateHandle: SavedStateHandle,
	app: Application,
	accountDao: AccountDao,
	credentialsDao: CredentialsDao,
	oneTapManager: OneTapManager,
	eventsDao: EventsDao,
	settingsDao: SettingsDao,
	biometricPromptHelper: BiometricPromptHelper,
	builder: SignInBuilder,
	emailValidator: EmailValidator
) : AndroidViewModel(app) {

	val repository =
		EmailSignInRepository(
			viewModelScope,
			savedStateHandle,
			accountDao,
			credentialsDao,
			oneTapManager,
			eventsDao,
			settingsDao,
			biometricPromptHelper,
			builder,
			emailValidator
		)

	/**
	 * Earlier state is reset before the new submission, so stale results cannot mix with it.
	 */
	fun submitSignIn(event: SignInEvent) {
		repository.reset()
		repository.execute(SubmitSignInAction(event, repository, null))
	}

	/** A one-tap result signs in with the saved credential it carries; a result without one is ignored. */
	fun onEvent(event: ScreenEvent) {
		// Any other ScreenEvent, or a one-tap event whose result is null, returns here with no
		// effect.
		val result = (event as? OneTapResultEvent)?.result ?: return
		// If reading the credential from the intent throws, runCatching turns that into null and
		// the method returns quietly instead of crashing.
		val credential = runCatching {
			Identity.getSignInClient(getApplication<Application>()).getSignInCredentialFromIntent(result.data)
		}.getOrNull() ?: return
		// A credential whose password is null returns before a SignInEvent is built, so only
		// id-and-password pairs reach submitSignIn.
		submitSignIn(SignInEvent(credential.id, credential.password ?: return))
	}
}
