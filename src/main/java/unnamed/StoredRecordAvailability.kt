package unnamed

import java.time.ZonedDateTime

// The availability of a draft advert under the names the availability step reads; the stored
// fields are the ones AvailabilityHandler.applyDraft writes.

/** The shortest stay in months, or null for none. */
val StoredRecord.minStay: Int? get() = count

/** The longest stay in months, or null for none. */
val StoredRecord.maxStay: Int? get() = total

val StoredRecord.daysAvailable: DaysAvailability? get() = address

val StoredRecord.availableFrom: ZonedDateTime? get() = createdAt
