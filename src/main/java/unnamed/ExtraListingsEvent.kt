package unnamed

import java.io.Serializable

/** What the ExtraListings screen asks its host to do (handled by UiEventConsumer). */
sealed interface ExtraListingsEvent

object ExtraListingsClose : ExtraListingsEvent

data class ExtraListingsFinish(val result: Serializable) : ExtraListingsEvent

data class ExtraListingsShowOnboarding(val args: Serializable) : ExtraListingsEvent

data class ExtraListingsShowSnackbar(val item: SnackbarItem) : ExtraListingsEvent

data class ExtraListingsOpenScreen(val args: Serializable) : ExtraListingsEvent

object ExtraListingsIdle : ExtraListingsEvent

object ExtraListingsLoading : ExtraListingsEvent
