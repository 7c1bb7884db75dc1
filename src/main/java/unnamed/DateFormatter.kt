package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralletix.integration.broadcast.ShareBroadcastReceiver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID

/**
 * Date, id and text helpers called as static functions.
 */
object DateFormatter {

    @JvmStatic fun randomUuid(): String = UUID.randomUUID().toString()

    fun generateId(): String = randomUuid()

    fun today(): LocalDate = LocalDate.now()

    /**
     * The date in the device locale's medium style.
     */
    fun format(date: LocalDate): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

    fun formatDate(date: LocalDate): String = format(date)

    fun capitalized(text: String): String = text.uppercase()

    fun trimmed(text: String): String = text.trim()

    fun trimmedOrEmpty(text: String?): String = text?.trim() ?: ""

    fun sanitize(text: String?): String = trimmedOrEmpty(text)

    fun cleanText(text: String?): String = trimmedOrEmpty(text)

    fun normalizeText(text: String?): String = trimmedOrEmpty(text)

    fun normalize(text: String): String = text.trim()

    fun cleanUrl(text: String): String = text.trim()

    fun formatText(text: String): String = text.trim()

    fun formatInterests(text: String): String = text.trim()

    /**
     * A blank URL counts as no avatar.
     */
    fun toAvatarUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Opens the share sheet for [text]; the app chosen is reported to [ShareBroadcastReceiver]
     * together with [extras].
     */
    fun share(context: Context, title: String, subject: String, text: String, extras: Bundle) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        val chosen = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, ShareBroadcastReceiver::class.java).putExtras(extras),
            // Mutable, so the system can add the chosen component to the broadcast.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        val chooser = Intent.createChooser(send, title, chosen.intentSender)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun shareText(context: Context, title: String, subject: String, text: String, extras: Bundle) =
        share(context, title, subject, text, extras)
}
