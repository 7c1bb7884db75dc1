package com.ralletix.ui.screen

/** Key and value of what the biometrics sheet hands back when it is closed. */
const val KEY_BIOMETRIC_ALERT_ACTION = "biometricAlertAction"
const val BIOMETRIC_ALERT_ACTION_CANCEL = "cancel"
