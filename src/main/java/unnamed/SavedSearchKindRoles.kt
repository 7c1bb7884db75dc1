package unnamed

import android.content.Intent
import androidx.compose.runtime.Composable

// The roles SavedSearchKind plays, each with the members it provides.

/** How often a failed saved-search job is retried. */
interface RetryConfig {
    fun getRetryLimit(): Int
}

/** How long to wait between retries, in seconds. */
interface BackoffConfig {
    fun getBackoffSeconds(): Double
}

/** How long one attempt may take. */
interface TimeoutConfig {
    fun getTimeout(): Double
}

/** The channel a saved-search job or notification belongs to. */
interface ChannelConfig {
    fun getTag(): String
    fun getGroupName(): String
    fun createRequest(value: String): Coroutines2
}

/** Checks a form field's value. */
interface FieldValidator {
    fun validate(value: String?): ValidationResult
}

/** The validator role SavedSearchKind is declared with; it adds no members. */
interface FieldValidator2

/** Reads one value from a reader. */
interface ReaderFunction {
    fun readValue(bodyObj: Any?): Any
}

/** A reader of single values. */
interface ValueReader {
    fun read(): Int
    fun close()
}

/** Turns a pushed message into the notification it carries, or null. */
interface NotificationParser {
    fun parseNotification(holder: PayloadHolder): Any?
}

/** A pushed message's payload. */
interface PayloadHolder {
    fun payload(): Any?
}

/** The notification intent a pushed message carries. */
class NotificationPayload(val intent: Intent)

/** What a Compose screen asks for when it has nothing to show. */
interface ContentRequest

/** Content a Compose screen draws. */
interface ComposeContent

object EmptyContent {
    @JvmField
    val DEFAULT: ComposeContent = object : ComposeContent {}
}

/** Gives the content a Compose screen draws when it has nothing to show. */
interface ComposeContentSource {
    @Composable
    fun provideEmpty(request: ContentRequest): ComposeContent
}

/** Qualifies the executor that runs background work first. */
annotation class PrimaryExecutorTag

/** Qualifies the executor that runs lower-priority background work. */
annotation class SecondaryExecutorTag

/** Paddings (dp) of a list screen: start, top, end and bottom. */
data class PaddingSpec(val start: Float, val top: Float, val end: Float, val bottom: Int)
