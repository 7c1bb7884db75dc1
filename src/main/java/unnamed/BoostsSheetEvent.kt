package unnamed

import java.io.Serializable

/** What the BoostsSheet screen asks its host to do (handled by UiEventConsumer). */
sealed interface BoostsSheetEvent

object BoostsSheetClose : BoostsSheetEvent

data class BoostsSheetShowMessage(val message: String) : BoostsSheetEvent

data class BoostsSheetProductChosen(val productId: String) : BoostsSheetEvent

data class BoostsSheetBoostChosen(val args: Serializable) : BoostsSheetEvent

object BoostsSheetMoreOptions : BoostsSheetEvent

object BoostsSheetIdle : BoostsSheetEvent

object BoostsSheetLoading : BoostsSheetEvent
