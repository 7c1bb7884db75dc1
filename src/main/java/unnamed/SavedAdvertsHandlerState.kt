package unnamed

/**
 * What the saved adverts list is busy with, shown above or instead of its adverts.
 */
sealed class SavedAdvertsHandlerState {
    object NONE : SavedAdvertsHandlerState()
    object LOADING : SavedAdvertsHandlerState()
    object REFRESHING : SavedAdvertsHandlerState()
    object LOGGED_OUT : SavedAdvertsHandlerState()
    object SAVING : SavedAdvertsHandlerState()
    object UNSAVING : SavedAdvertsHandlerState()
    object HIDING : SavedAdvertsHandlerState()
    object UNHIDING : SavedAdvertsHandlerState()
    data class LOADING_ERROR(val error: Any?) : SavedAdvertsHandlerState()
}
