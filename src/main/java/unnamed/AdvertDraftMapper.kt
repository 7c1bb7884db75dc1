/*
 * Converts between an advert's JSON fields and a draft record in both directions. populateDraft
 * reads the advert's string fields into the draft's availability, start date, term limits and
 * short-let flag. toRequestParams turns a populated draft back into SearchCriteria entries. Both
 * directions use the same day-availability labels, and daysLabel turns the stored availability
 * object back into its label. toRequestParams needs createdAt to be set, so populateDraft has to
 * run on a draft before it is turned into params.
 */
package unnamed

import java.time.ZonedDateTime

import kotlin.NoWhenBranchMatchedException

import org.json.JSONObject
import unnamed.StoredRecord as AdvertDraft

class AdvertDraftMapper : ApiAdapter {

    // Holds either the date utilities or the JSON parser, depending on the constructor used.
    val dependency: Any

    constructor(dateUtils: DateUtils) : super() {
        dependency = dateUtils
    }

    constructor(jsonParser: JsonCodec) : super() {
        dependency = jsonParser
    }

    private val dateUtils: DateUtils
        get() = dependency as DateUtils

    companion object {
        /**
         * A short-let draft whose days are hidden gets no label. Otherwise the availability object
         * in address picks the label, and anything else, including AllDaysAvailability or a null
         * address on other drafts, gives "7 days a week".
         */
        fun daysLabel(draft: AdvertDraft): String? = when {
            draft is ShortLetDraft && draft.daysOfWeekHidden -> null
            draft.address is MonFriAvailability -> "Mon to Fri only"
            draft.address is WeekendAvailability -> "Weekends only"
            else -> "7 days a week"
        }
    }

    fun populateDraft(advert: JSONObject, draft: AdvertDraft) {

        var daysAvailable = readString(
            key = "days_of_wk_available",
            json = advert
        )

        if (draft is ShortLetDraft && draft.daysOfWeekHidden) {
            draft.address = null
        } else {
            // Only the two exact labels are recognised; any other text or a missing key becomes
            // AllDaysAvailability.
            draft.address = when (daysAvailable) {
                "Mon to Fri only" -> MonFriAvailability
                "Weekends only" -> WeekendAvailability
                else -> AllDaysAvailability
            }
        }

        val dateAvailable = readString(
            key = "available_from_iso",
            json = advert
        )

        // When parseDateTime returns null, the current time is used, so createdAt is never null
        // after this call, which the !! in toRequestParams relies on.
        draft.createdAt = DateUtils.parseDateTime(
            date = dateAvailable.orEmpty()
        ) ?: ZonedDateTime.now()

        // A missing or non-numeric value leaves the field null; for example "6" gives 6 and "six"
        // gives null.
        draft.count = readString(
            key = "min_term",
            json = advert
        )?.toIntOrNull()

        draft.total = readString(
            key = "max_term",
            json = advert
        )?.toIntOrNull()

        if (draft is ShortLetDraft) {
            // Only an exact "Y" sets true; "y", "N" or an absent key give false.
            draft.shortLetsConsidered = "Y" == readString(
                key = "short_lets_considered",
                json = advert
            )
        }
    }

    fun toRequestParams(draft: AdvertDraft): SearchCriteria = SearchCriteria().apply {
        // dateUtils is null when this mapper was built with the JSON parser.
        val dateUtils = dependency as? DateUtils
        when (draft) {
            is ReadOnlyDraft -> {
                put(
                    key = "days_of_wk_available",
                    value = daysLabel(draft = draft)
                )

                // Throws if createdAt was never set; the output is day/month/year with two-digit
                // day and month.
                put(
                    key = "date_available",
                    value = DateUtils.formatWithPattern(
                        zonedDateTime = draft.createdAt!!,
                        pattern = "dd/MM/yyyy"
                    )
                )

                // Term limits are sent only for drafts that are not enabled, and a null limit is
                // sent as "0".
                if (!draft.enabled) {
                    put("min_term", draft.count?.toString() ?: "0")
                    put("max_term", draft.total?.toString() ?: "0")
                }
            }
            is ShortLetDraft -> {
                put(
                    key = "date_available",
                    value = DateUtils.formatWithPattern(
                        zonedDateTime = draft.createdAt!!,
                        pattern = "dd/MM/yyyy"
                    )
                )

                // An enabled short-let always reports every day, whatever its address holds, and
                // sends no terms or short-let flag.
                if (draft.enabled) {
                    put(
                        key = "days_of_wk_available",
                        value = "7 days a week"
                    )
                } else {
                    put(
                        key = "days_of_wk_available",
                        value = daysLabel(draft = draft)
                    )
                    put("min_term", draft.count?.toString() ?: "0")
                    put("max_term", draft.total?.toString() ?: "0")
                    // Writes the flag back as the same "Y"/"N" text that populateDraft reads.
                    put("short_lets_considered", if (draft.shortLetsConsidered) "Y" else "N")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
