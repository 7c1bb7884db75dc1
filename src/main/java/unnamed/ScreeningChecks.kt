/*
 * Gson-filled lists of check names, turned into summary flag objects each time a summary is read.
 * Each summary is null when its list is missing or empty. Otherwise its flags record whether
 * particular names appear. A non-empty list of unrelated names still gives a summary with all
 * flags false.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as JsonExposed

class ScreeningChecks : Serializable {
    /**
     * Gson sets these through reflection even though they are vals initialised to null.
     */
    @SerializedName("additional_checks") @JsonExposed private val additionalChecks: List<String>? = null
    @SerializedName("background_checks") @JsonExposed private val backgroundChecks: List<String>? = null
    @SerializedName("photo_checks") @JsonExposed private val photoChecks: List<String>? = null

    val additionalChecksSummary: ContactChecks?
        get() {
            if (additionalChecks.isNullOrEmpty()) {
                return null
            }
            // The smart cast from isNullOrEmpty allows contains here. For example, ["email"] gives
            // emailAddress true and phoneNumber false.
            return ContactChecks(
                emailAddress = additionalChecks.contains("email"),
                phoneNumber = additionalChecks.contains("phone")
            )
        }

    val backgroundChecksSummary: BackgroundCheckFlags?
        get() {
            if (backgroundChecks.isNullOrEmpty()) {
                return null
            }
            // Names must match exactly. For example, ["criminal_records"] sets only
            // criminalRecord.
            return BackgroundCheckFlags(
                criminalRecord = backgroundChecks.contains("criminal_records"),
                terroristWatchlist = backgroundChecks.contains("terrorist_watchlists"),
                sexOffenderRegister = backgroundChecks.contains("sex_offenders_registers")
            )
        }

    val photoChecksSummary: ContactChecks?
        get() {
            if (photoChecks.isNullOrEmpty()) {
                return null
            }
            // Here emailAddress is set from "name" and phoneNumber from "date_of_birth".
            return ContactChecks(
                emailAddress = photoChecks.contains("name"),
                phoneNumber = photoChecks.contains("date_of_birth")
            )
        }
}
