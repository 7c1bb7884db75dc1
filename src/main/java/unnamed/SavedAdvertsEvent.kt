package unnamed

import java.io.Serializable

/** What the SavedAdverts screen asks its host to do (handled by UiEventConsumer). */
sealed interface SavedAdvertsEvent

data class SavedAdvertsShowOnboarding(val args: Serializable) : SavedAdvertsEvent

data class SavedAdvertsOpenSearch(val args: Serializable) : SavedAdvertsEvent

/** A message of the saved adverts list (SavedAdvertsViewModel's SnackbarItem, or SnackbarItem2 with an action). */
typealias SavedAdvertsShowSnackbar = SavedAdvertsAction.SnackbarWrapper

data class SavedAdvertsOpenAdvert(val args: Serializable) : SavedAdvertsEvent

/** The options sheet the saved adverts view model asks for (SavedAdvertsViewModel.showSheet). */
typealias SavedAdvertsShowSheet = SavedAdvertsAction.ShowSheet

data class SavedAdvertsOpenMap(val args: Serializable) : SavedAdvertsEvent
