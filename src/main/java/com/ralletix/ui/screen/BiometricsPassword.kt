package com.ralletix.ui.screen

/** Submitted instead of a typed password once the biometric prompt has accepted the user. */
const val BIOMETRICS_PASSWORD = "biometrics"
