package unnamed

internal const val FLATMATE_PREFERENCES_KEY = "flatmatePreferences"

/** The flatmate preferences of the about-seekers step as saved with the screen, or new ones. */
fun AboutSeekersViewModel.getFlatmatePreferences(): Any? =
    savedStateHandle.get<SeekerPreferences>(FLATMATE_PREFERENCES_KEY) ?: SeekerPreferences()
