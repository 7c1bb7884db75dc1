package unnamed

/** The answer to the prompt shown before an advert is submitted. */
sealed interface AdvertPromptResult

object AdvertPromptDismissed : AdvertPromptResult

object AdvertPromptConfirmed : AdvertPromptResult
