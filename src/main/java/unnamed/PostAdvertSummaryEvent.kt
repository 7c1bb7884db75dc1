package unnamed

import java.io.Serializable

/** What the PostAdvertSummary screen asks its host to do (handled by UiEventConsumer). */
sealed interface PostAdvertSummaryEvent

object SummaryBack : PostAdvertSummaryEvent

data class SummaryOpenScreen(val args: Serializable) : PostAdvertSummaryEvent

data class SummaryShowMessage(val message: String) : PostAdvertSummaryEvent

object SummaryNext : PostAdvertSummaryEvent

object SummaryIdle : PostAdvertSummaryEvent

object SummaryLoading : PostAdvertSummaryEvent
