package com.ralletix.model.data.dao

/** The signed-in user's preferences on the device. */
typealias UserPrefsDao = unnamed.UserPreferencesStore
