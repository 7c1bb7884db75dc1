package unnamed

/**
 * A state of the interest suggestions under the search field.
 */
abstract class SuggestionsResult

/** A message for the user about the suggestions. */
class ShowSnackbarEvent(val message: String) : SuggestionsResult()

/** Whether the suggestions are being loaded. */
class ShowProgress(val isVisible: Boolean) : SuggestionsResult()
