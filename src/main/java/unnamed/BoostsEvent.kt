package unnamed

import java.io.Serializable

/** What the Boosts screen asks its host to do (handled by UiEventConsumer). */
sealed interface BoostsEvent

object BoostsNavigateUp : BoostsEvent

data class BoostsShowSnackbar(val item: SnackbarItem) : BoostsEvent

data class BoostsShowOnboarding(val args: Serializable) : BoostsEvent

data class BoostsOpenUpgrade(val args: Serializable) : BoostsEvent

data class BoostsOpenMyAdverts(val args: Serializable) : BoostsEvent

data class BoostsShowSheet(val args: Serializable) : BoostsEvent

object BoostsIdle : BoostsEvent

object BoostsLoading : BoostsEvent
