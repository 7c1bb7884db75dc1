package com.ralletix.model.business

/**
 * Whether a newer version of the app can be installed. Play's in-app update library can't be had
 * here, so no update is ever offered.
 */
class UpdateManager {

    fun isUpdateAvailable(): Boolean = false
}
