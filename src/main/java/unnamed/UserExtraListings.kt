package unnamed

import com.ralletix.model.business.User
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** When the user's extra listings run out, as the session gave it; null when it gave none. */
fun User.extraListingsExpiry(): String? = extraListingsExpiryDate

/** Whether the user is sent to support instead of buying upgrades or extra listings. */
fun User.requiresSupport(): Boolean = contactSupport

/** A server date: an ISO date, or a time in seconds since the epoch. */
fun DateFormatter.toDate(value: String): Date =
    runCatching { Date.from(LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant()) }
        .getOrElse { Date(value.trim().toLong() * 1000) }
