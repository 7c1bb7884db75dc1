package com.ralletix.model.data.dao

import android.app.Application
import android.content.Context
import unnamed.ActionButtonBinding
import unnamed.KeyStoreManager

/**
 * Keeps the email and password of the last email sign-in on the device, for signing in again
 * with saved credentials, the password encrypted with the Android key store's credentials key;
 * a null value removes the stored one.
 */
class CredentialsDao(private val application: Application) {

    private val cipher = ActionButtonBinding(KeyStoreManager())

    fun save(email: String?, password: String?) {
        application.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit()
            .putString("email", email)
            .putString("password", password?.let(cipher::encryptWithKeystore))
            .apply()
    }

    /** The stored email and password, each null when none is kept; the password also when the key store can't decrypt it. */
    fun storedCredentials(): Pair<String?, String?> {
        val preferences = application.getSharedPreferences("credentials", Context.MODE_PRIVATE)
        val password = preferences.getString("password", null)?.let { runCatching { cipher.decryptWithKeystore(it) }.getOrNull() }
        return Pair(preferences.getString("email", null), password)
    }
}
