/*
 * Keeps one LiveEvent of SignInState inside an Android view model for observers to share.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.LiveEvent

internal class SignInSharedViewModel(app: Application) : AndroidViewModel(app) {
    val signInState = LiveEvent<SignInState>()
}
