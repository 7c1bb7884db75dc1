/*
 * Formats moments as relative-day and time labels, checks name fields, and offers sign-in
 * credentials to Google's password manager. Most companion helpers build on daysBetween, which
 * moves the first moment into the second's zone before counting calendar dates. They also use
 * formatWithPattern, which returns null instead of throwing. Instance methods need the Application
 * for localized strings through getString, and the name validators turn classifyName's result into
 * a message. saveCredentials sends a save request only when Play Services is available and both
 * email and password are present and non-blank; the prompt's outcome returns to the activity under
 * requestCode.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.IntentSender
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.SignInEvent as ResultPayload
import java.io.Serializable
import com.ralletix.model.business.date.ZonedDate as DateTimeValue
import com.ralletix.spareroomuk.R
import java.time.Instant
import java.time.LocalDate
import java.time.Month
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import unnamed.ResourceUtils.getString as localizedString

/**
 * Companion helpers that need localized text take an instance as a parameter and read strings and
 * the Application through it.
 */
class DateUtils(
    val application: Application
) {
    // The kind the component factory passes does not change how the instance is set up.
    constructor(application: Application, kind: Int) : this(application)

    companion object {
        // Longest name classifyName accepts; the too-long messages also receive it as a format
        // argument.
        private const val MAX_NAME_LENGTH = 50

        // Counts calendar days from the first moment to the second, both read in the second's
        // zone, so a positive result means the first is earlier. Example: 23:30 yesterday and
        // 00:10 today give 1, though only 40 minutes apart.
        fun daysBetween(zonedDateTimeToCompare: ZonedDateTime, zonedDateTimeNow: ZonedDateTime): Long {
            val timezonedDateTime = zonedDateTimeToCompare.withZoneSameInstant(zonedDateTimeNow.zone)
            return ChronoUnit.DAYS.between(timezonedDateTime.toLocalDate(), zonedDateTimeNow.toLocalDate())
        }

        // Month lengths count because the period is added to today's UTC date: one month from 31
        // January lands on 28 or 29 February and gives 28 or 29.
        fun daysUntilPeriodFromNow(period: Period): Int {
            val today = LocalDate.now(ZoneOffset.UTC)
            val dateToCheck =today.plus(period)
            return ChronoUnit.DAYS.between(today, dateToCheck).toInt()
        }

        fun daysSince(dateToCheck: ZonedDateTime): Long {
            // "Now" is taken in the device's default zone, so that zone decides where each day
            // boundary falls.
            val today = ZonedDateTime.now()
            return daysBetween(dateToCheck, today)
        }

        fun formatDateWithDay(
            dateUtils: DateUtils,
            zonedDateTime: ZonedDateTime?,
            hideTime: Boolean = false
        ): String? {
            val today = ZonedDateTime.now()
            // Any exception inside, including a !! on a null formatted value, falls through to the
            // null return below.
            try {
                return zonedDateTime?.let { zoned ->
                     daysBetween(zoned, today).let {
                        // 0 gives today and 1 gives yesterday. 2 to 6 give the weekday name.
                        // Everything else, including future moments with negative counts, gives
                        // day and month.
                        val day = when {
                            it == 0L -> dateUtils.getString(R.string.today)
                            it == 1L -> dateUtils.getString(R.string.yesterday)
                            it in 2..6 -> formatWithPattern(zonedDateTime,"EEEE")
                            else -> formatWithPattern(zonedDateTime,"d MMMM")
                        }
                        if (hideTime) day
                        else {
                            // The time uses the region's pattern and is upper-cased, for example
                            // 9:05 pm becomes 9:05 PM, then it is joined with the day label.
                            val time =
                                formatWithPattern(zonedDateTime, RegionUtils.current().timeFormatPattern)!!.uppercase(Locale.getDefault())
                            dateUtils.getString(R.string.two_values_bullet_point, time, day!!)
                        }
                    }
                }
            } catch (e: Exception) { }
            return null
        }

        fun formatDayLabel(
            dateUtils: DateUtils,
            zonedDateTime: ZonedDateTime?
        ): String? {
            val today = ZonedDateTime.now()
            return try {
                zonedDateTime?.let { zoned ->
                    val days = daysBetween(zoned, today)
                    when {
                        // Any past date also reads as today; only exactly one day ahead reads as
                        // tomorrow, and later dates show day and month.
                        days >= 0 -> dateUtils.getString(R.string.today)
                        days == -1L -> dateUtils.getString(R.string.tomorrow)
                        else -> formatWithPattern(zoned, "d MMMM")
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        fun formatTimeAgo(
            dateUtils: DateUtils,
            zonedDateTime: ZonedDateTime?,
            hideTime: Boolean = false
        ): String? {
            val today = ZonedDateTime.now()
            return try {
                zonedDateTime?.let {
                    daysBetween(zonedDateTime, today).let {
                        when {
                            // A future moment (negative count) is shown as now; hideTime only
                            // lower-cases the label and never adds a time.
                            it < 0 -> if (hideTime) dateUtils.getString(R.string.now).lowercase() else dateUtils.getString(R.string.now)
                            it == 0L -> {
                                // Hours are counted between local date-times in today's zone and
                                // truncated, so 1 hour 59 minutes counts as 1 and still reads as
                                // now, while 3 hours gives the hours_ago text with 3 and its
                                // plural.
                                val hoursBetween = ChronoUnit.HOURS.between(
                                    zonedDateTime.withZoneSameInstant(today.zone).toLocalDateTime(),
                                    today.toLocalDateTime()
                                )
                                if (hoursBetween <= 1) {
                                    if (hideTime) dateUtils.getString(R.string.now).lowercase() else dateUtils.getString(R.string.now)
                                } else dateUtils.getString(
                                    R.string.hours_ago,
                                    hoursBetween,
                                    ResourceUtils.quantityString(dateUtils.application, R.plurals.hours, hoursBetween.toInt())
                                )
                            }
                            it == 1L -> {
                                if (hideTime) dateUtils.getString(R.string.yesterday).lowercase() else dateUtils.getString(R.string.yesterday)
                            }
                            // Two to six days back shows the weekday name; seven or more falls to
                            // the over-a-week label.
                            it <= 6 -> {
                                formatWithPattern(zonedDateTime,"EEEE")
                            }
                            else -> {
                                if (hideTime) dateUtils.getString(R.string.over_week_ago).lowercase() else dateUtils.getString(R.string.over_week_ago)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        fun formatTimeUntil(dateUtils: DateUtils, futureDate: ZonedDateTime): String {
            val today = ZonedDateTime.now()
            // Days compare calendar dates, so 00:30 tomorrow seen at 23:00 today already gives 1
            // day. Hours are used only when the date is the same. Past moments give non-positive
            // counts and end in the "<1" text.
            val daysUntilCheckIn =
                ChronoUnit.DAYS.between(today.toLocalDate(), futureDate.withZoneSameInstant(today.zone).toLocalDate()).toInt()
            val hoursUntilCheckIn =
                ChronoUnit.HOURS.between(today.toLocalDateTime(), futureDate.withZoneSameInstant(today.zone).toLocalDateTime()).toInt()
            val application = dateUtils.application
            return when {
                daysUntilCheckIn > 0 ->
                    "$daysUntilCheckIn ${ResourceUtils.quantityString(application, R.plurals.days, daysUntilCheckIn)}"
                hoursUntilCheckIn > 0 ->
                    "$hoursUntilCheckIn ${ResourceUtils.quantityString(application, R.plurals.hours, hoursUntilCheckIn)}"
                else ->
                    "<1 ${dateUtils.getString(R.string.hour)}"
            }
        }

        // 31 December of the year two years after today's date in the default zone; December
        // always has 31 days.
        fun endOfYearInTwoYears(): LocalDate = LocalDate.now()
            .plusYears(2)
            .withMonth(Month.DECEMBER.value)
            .withDayOfMonth(
                Month.DECEMBER.maxLength()
            )

        // Current instant in UTC, wrapped in the date value type.
        fun nowUtc(): DateTimeValue = DateTimeValue(ZonedDateTime.now(ZoneOffset.UTC))

        fun parseDateTime(date: String): ZonedDateTime? {
            return try {
                // Expects ISO zoned text such as 2020-01-01T10:00Z; any parse failure yields null.
                ZonedDateTime.parse(date)
            } catch (e: Exception) {
                null
            }
        }

        fun formatWithPattern(
            zonedDateTime: ZonedDateTime,
            pattern: String
        ): String? {
            return try {
                // withZone converts the moment into the device's zone before formatting, so the
                // input's own zone never shows. Pattern text uses the default locale, and an
                // invalid pattern makes this return null.
                val formatter =
                    DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
                zonedDateTime.format(formatter)
            } catch (e: Exception) {
                null
            }
        }

        fun formatShortDate(zonedDateTime: ZonedDateTime): String? {
            return formatWithPattern(zonedDateTime, "d MMM yyyy")
        }

        /**
         * Format: yyyy-MM-dd
         */
        fun formatIsoDate(localDate: LocalDate): String =
            DateTimeFormatter.ofPattern("yyyy-MM-dd").format(localDate)

        // The millis are read as an instant and shown at UTC offset zero.
        fun fromEpochMillis(millis: Long): ZonedDateTime =
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(millis),
                ZoneOffset.UTC
            )

        fun formatLongDate(localDate: LocalDate): String =
            DateTimeFormatter.ofPattern("d MMMM yyyy").format(localDate)

        // A name must not be blank, must contain a letter and must not exceed the maximum length
        fun classifyName(name: String?): NameValidationResult {
            // Null or blank gives EmptyName. Otherwise the first letter found settles it by
            // length; "12" gives LettersRequired, and a 51-character name containing a letter
            // gives TooLong.
            if (name != null && !name.isBlank()) {
                for (char in name) {
                    if (Character.isLetter(char)) {
                        return if (name.length > MAX_NAME_LENGTH) TooLong else ValidName
                    }
                }
                return LettersRequired
            }
            return EmptyName
        }
    }

    /** Whole days from [day] to [today], both Gregorian calendars, counted as the companion's [daysBetween] does. */
    fun daysBetween(day: java.util.Calendar, today: java.util.Calendar): Int =
        daysBetween((day as java.util.GregorianCalendar).toZonedDateTime(), (today as java.util.GregorianCalendar).toZonedDateTime()).toInt()

    fun formatDateTime(zonedDate: ZonedDateTime): String {
        // Both !! throw if formatting fails, so unlike the companion helpers this method does not
        // return null.
        val time = formatWithPattern(zonedDate, RegionUtils.current().timeFormatPattern)!!.uppercase(Locale.getDefault())
        return getString(R.string.date_time,
            formatWithPattern(zonedDate, "d MMM yyyy")!!,
            time)
    }

    /**
     * Resolves string resources through the held Application and passes the format arguments on
     * unchanged.
     */
    fun getString(id: Int, vararg args: Any): String = localizedString(application, id, *args)

    /**
     * Null means the name passed; every other case returns the message to show.
     */
    fun validateFirstName(firstName: String?): String? =
        when (classifyName(firstName)) {
            is EmptyName -> localizedString(application, R.string.first_name_cant_be_empty)
            is LettersRequired -> localizedString(application, R.string.first_name_needs_letters)
            is TooLong -> localizedString(application, R.string.first_name_too_long, MAX_NAME_LENGTH)
            is ValidName -> null
        }

    fun validateLastName(lastName: String?): String? =
        when (classifyName(lastName)) {
            is EmptyName -> localizedString(application, R.string.last_name_cant_be_empty)
            is LettersRequired -> localizedString(application, R.string.last_name_needs_letters)
            is TooLong -> localizedString(application, R.string.last_name_too_long, MAX_NAME_LENGTH)
            is ValidName -> null
        }


    /** Offers to keep the credentials a sign-in returned ([args]) in Google's password manager; the answer comes back under [requestCode]. */
    fun startOneTap(activity: Activity, args: Serializable?, requestCode: Int) = saveCredentials(activity, args as? ResultPayload, requestCode)

    /** A login screen's result: its credentials are offered for saving as [startOneTap] does. */
    fun handleResult(activity: Activity, args: Serializable?, requestCode: Int) = startOneTap(activity, args, requestCode)

    /**
     * A payload of another type reaches here as null through the as? cast in startOneTap, and then
     * nothing happens.
     */
    fun saveCredentials(activity: Activity, credential: ResultPayload?, requestCode: Int) {

        credential?.email?.let { email ->
            credential.password?.let { password ->
                if (isGooglePlayServicesAvailable() && email.isNotBlank() && password.isNotBlank()) {
                    // The request pairs the email as the identifier with the password.
                    SavePasswordRequest.builder()
                        .setSignInPassword(SignInPassword(email, password))
                        .build().let { request ->
                            Identity.getCredentialSavingClient(application)
                                .savePassword(request)
                                .addOnSuccessListener { result ->
                                    // Prompts the user to save the credential
                                    try {
                                        // The outcome reaches the activity's result callback with
                                        // requestCode; if the prompt cannot be sent, the exception
                                        // is swallowed.
                                        activity.startIntentSenderForResult(
                                            result.pendingIntent.intentSender,
                                            requestCode,
                                            null,
                                            0,
                                            0,
                                            0,
                                            null
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        // Could not show the save prompt
                                    }
                                }
                        }
                }
            }
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts; states such as an update being required make this
     * false.
     */
    fun isGooglePlayServicesAvailable() = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

}
