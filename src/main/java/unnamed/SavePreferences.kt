package unnamed

/** Keeps the edited flatmate preferences with the screen's saved state. */
fun AboutSeekersViewModel.savePreferences(preferences: SeekerPreferences) {
    savedStateHandle[FLATMATE_PREFERENCES_KEY] = preferences
}
