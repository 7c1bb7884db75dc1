package unnamed

import java.io.Serializable

/** What the SavedAdverts screen asks its host to do (handled by UiEventConsumer). */
sealed interface SavedAdvertsEvent

data class SavedAdvertsShowOnboarding(val args: Serializable) : SavedAdvertsEvent

data class SavedAdvertsOpenSearch(val args: Serializable) : SavedAdvertsEvent

data class SavedAdvertsShowSnackbar(val item: SnackbarItem) : SavedAdvertsEvent

data class SavedAdvertsOpenAdvert(val args: Serializable) : SavedAdvertsEvent

data class SavedAdvertsShowSheet(val args: Serializable) : SavedAdvertsEvent

data class SavedAdvertsOpenMap(val args: Serializable) : SavedAdvertsEvent
