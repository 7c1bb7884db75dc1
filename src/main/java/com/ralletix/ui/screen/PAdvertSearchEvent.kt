package com.ralletix.ui.screen

/** What the sign-in activity asks of its screens after an autofill or biometric step. */
enum class PAdvertSearchEvent { BIOMETRIC_REQUEST, BIOMETRIC_VALIDATION_SUCCESS }
