package com.ralletix.ui.screen

/** Keys of the results the account sheets hand back. */
const val BUNDLE_KEY = "cancelled"
const val BUNDLE_VALUE = true
const val KEY_AUTHENTICATED = "authenticated"
const val KEY_PASSWORD = "password"
