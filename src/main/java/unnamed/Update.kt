package unnamed

import com.ralletix.model.business.UpdateManager

/**
 * Checks for a newer version of the app. Play's in-app update library can't be had here, so there
 * is nothing to ask and the manager keeps offering no update.
 */
fun UpdateManager.update() {
    isUpdateAvailable()
}
