/*
 * Mutable holder for a listing form in progress. Most inputs are vars that screens update in
 * place, while pending photos, room type and days available are fixed at construction. Because it
 * is Serializable, every field's runtime type must be serializable too, or writing it throws
 * NotSerializableException.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime
import com.ralletix.model.business.PendingPhoto

public class ListingDraft(
    @JvmField var areaInput: TextValue,
    @JvmField var areas: List<AddressSelectionItem>,
    suggestions: SuggestionList,
    @JvmField var budgetInput: TextValue,
    @JvmField var billingPeriod: BillingPeriod,
    @JvmField var moveInDate: ZonedDateTime,
    @JvmField var budget: Gender?,
    @JvmField var genderInput: TextValue,
    @JvmField var sharingType: Occupation?,
    @JvmField var occupationInput: TextValue,
    @JvmField var ageInput: TextValue,
    @JvmField var lifestyle: FieldType?,
    @JvmField var genderPreferencesInput: TextValue,
    @JvmField var minAgePreferencesInput: TextValue,
    @JvmField var maxAgePreferencesInput: TextValue,
    @JvmField val pendingPhotos: List<PendingPhoto>,
    @JvmField val roomType: RoomType,
    @JvmField val daysAvailable: DaysAvailability,
) : Serializable {
    /**
     * Starts as the suggestions given to the constructor and may be replaced later.
     */
    @JvmField
    var suggestions: List<AddressSelectionItem> = suggestions

    /**
     * Both this and submitted start empty, null and false, whatever the constructor receives.
     */
    @JvmField
    var pendingArea: AddressSelectionItem? = null

    @JvmField
    var submitted: Boolean = false
}
