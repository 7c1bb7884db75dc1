package unnamed

import java.io.Serializable

/** What the Registration screen asks its host to do (handled by UiEventConsumer). */
sealed interface RegistrationEvent2

data class RegistrationSucceeded(val result: Serializable) : RegistrationEvent2

object RegistrationCancelled : RegistrationEvent2

data class RegistrationShowMessage(val message: String) : RegistrationEvent2

data class RegistrationShowOnboarding(val args: Serializable) : RegistrationEvent2

object RegistrationIdle : RegistrationEvent2

object RegistrationLoading : RegistrationEvent2
