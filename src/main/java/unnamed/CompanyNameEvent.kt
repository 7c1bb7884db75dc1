package unnamed

/** What the CompanyName screen asks its host to do (handled by UiEventConsumer). */
sealed interface CompanyNameEvent

object CompanyNameClose : CompanyNameEvent

object CompanyNameUpdated : CompanyNameEvent

object CompanyNameCleared : CompanyNameEvent

data class CompanyNameShowMessage(val message: String) : CompanyNameEvent
