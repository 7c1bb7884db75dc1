package unnamed

import java.io.Serializable

/** What the SearchDetails screen asks its host to do (handled by UiEventConsumer). */
sealed interface SearchDetailsEvent

object SearchDetailsClose : SearchDetailsEvent

data class SearchDetailsActionSelected(val action: SearchDetailsAction) : SearchDetailsEvent

data class SearchDetailsShowMessage(val message: String) : SearchDetailsEvent

data class SearchDetailsOpenScreen(val args: Serializable) : SearchDetailsEvent

/** An action chosen in the search details sheet, posted to its view model; some close the sheet. */
interface SearchDetailsAction {
    fun dismissesSheet(): Boolean
}
