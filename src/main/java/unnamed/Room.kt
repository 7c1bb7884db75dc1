/*
 * Maps one room entry through Gson field names and turns its raw strings into typed answers:
 * availability, ensuite, furnishing, type, price with period and deposit. Equality and the hash
 * both cover all seven stored fields, so two rooms match only when every raw value matches.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as ApiExpose
import com.google.gson.annotations.SerializedName as ApiField

class Room (
    @ApiField("room_status")
    @ApiExpose
    private val statusField: String?,

    @ApiField("room_price")
    @ApiExpose
    private val price: Int?,

    @ApiField("ensuite")
    @ApiExpose
    private val ensuiteField: String?,

    @ApiField("room_per")
    @ApiExpose
    private val billingPeriodField: String?,

    @ApiField("room_type")
    @ApiExpose
    private val typeField: String?

) : Serializable {

    /**
     * These are declared outside the constructor, so they stay null when a Room is built in code;
     * only reflection, as Gson deserialization uses, can set them.
     */
    @ApiField("security_deposit")
    @ApiExpose
    private val securityDepositField: String? = null

    @ApiField("room_furnishings")
    @ApiExpose
    private val furnishingsField: String? = null

    fun isAvailable(): Boolean {
        // A null status compares as empty, so it counts as unavailable.
        return "available".equals(statusField ?: "", ignoreCase = true)
    }

    /**
     * Only Y in either case counts; null or any other value gives false.
     */
    fun isEnsuite(): Boolean = "Y".equals(ensuiteField, ignoreCase = true)

    fun isFurnished(): Boolean {
        return "furnished".equals(furnishingsField, ignoreCase = true)
    }

    fun getType(): String = typeField.orEmpty()

    /**
     * No price gives null. Any period other than pw, including null, counts as monthly; for
     * example, price 500 with PW gives PriceInfo(500, RentPerWeek).
     */
    fun getPriceWithPeriod(): PriceInfo? {
        return if (price != null) {
            PriceInfo(
                price,
                when {
                    "pw".equals(billingPeriodField, ignoreCase = true) -> RentPerWeek
                    else -> MonthlyUnit
                },
            )
        } else {
            null
        }
    }

    /**
     * Commas are stripped and the value is parsed as a double, then truncated, so 1,250.75 gives
     * 1250; null or unparsable text gives 0.
     */
    fun getSecurityDeposit(): Int =
        securityDepositField?.toString()
            ?.replace(",", "")
            ?.toDoubleOrNull()
            ?.toInt() ?: 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Room -> false
        securityDepositField != other.securityDepositField -> false
        statusField != other.statusField -> false
        furnishingsField != other.furnishingsField -> false
        price != other.price -> false
        ensuiteField != other.ensuiteField -> false
        billingPeriodField != other.billingPeriodField -> false
        typeField != other.typeField -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = securityDepositField?.hashCode() ?: 0
        result = 31 * result + (statusField?.hashCode() ?: 0)
        result = 31 * result + (furnishingsField?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (ensuiteField?.hashCode() ?: 0)
        result = 31 * result + (billingPeriodField?.hashCode() ?: 0)
        result = 31 * result + (typeField?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AdRoom(" +
        "securityDepositField=$securityDepositField, " +
        "statusField=$statusField, " +
        "furnishingsField=$furnishingsField, " +
        "price=$price, " +
        "ensuiteField=$ensuiteField, " +
        "billingPeriodField=$billingPeriodField, " +
        "typeField=$typeField)"
}
