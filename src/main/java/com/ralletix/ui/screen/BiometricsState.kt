package com.ralletix.ui.screen

/** What the biometrics sheet shows. */
sealed class BiometricsState {
    /** Biometric sign-in is [enabled] or not, for the saved login of [username]. */
    data class Loaded(val enabled: Boolean, val username: String?, val rememberPassword: Boolean) : BiometricsState()

    object Error : BiometricsState()
}
