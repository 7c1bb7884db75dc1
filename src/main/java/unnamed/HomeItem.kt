package unnamed

/**
 * An entry of the home screen that carries its own work, run in the scope of the screen's UI config.
 */
interface HomeItem {
    suspend fun perform(uiConfig: UiConfig)
}
