package com.ralletix.model.data.dao

import android.app.Application
import android.content.Context

/**
 * Keeps the email and password of the last email sign-in on the device, for signing in again
 * with saved credentials; a null value removes the stored one.
 */
class CredentialsDao(private val application: Application) {

    fun save(email: String?, password: String?) {
        application.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit()
            .putString("email", email)
            .putString("password", password)
            .apply()
    }

    /** The stored email and password, each null when none is kept. */
    fun storedCredentials(): Pair<String?, String?> {
        val preferences = application.getSharedPreferences("credentials", Context.MODE_PRIVATE)
        return Pair(preferences.getString("email", null), preferences.getString("password", null))
    }
}
