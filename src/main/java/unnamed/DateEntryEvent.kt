package unnamed

import java.io.Serializable

/** What the DateEntry screen asks its host to do (handled by UiEventConsumer). */
sealed interface DateEntryEvent

object DateEntryClose : DateEntryEvent

data class DateEntryShowMessage(val message: String) : DateEntryEvent

data class DateEntryShowDateDialog(val args: Serializable) : DateEntryEvent

data class DateEntryFinish(val result: Serializable) : DateEntryEvent

object DateEntryIdle : DateEntryEvent

object DateEntryLoading : DateEntryEvent
