package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A stored payment card with a status string; isOk and isExpired compare that status exactly, so
 * any other value makes both false.
 */
class PaymentMethod(
    @Expose
    @SerializedName("card") private val card: LastFourDigits
) : Serializable {

    /**
     * {@code true} if this payment method is expired.
     */
    val isExpired: Boolean
        get() = "expired" == status

    /**
     * {@code true} if this payment method is ok.
     */
    val isOk: Boolean
        get() = "ok" == status

    val cardNumber: String?
        get() = card.cardNumber

    @Expose
    @SerializedName("status")
    private val status: String = "ok"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentMethod) {
            return false
        }

        val that = other as PaymentMethod?

        if (status != that!!.status) {
            return false
        }
        // Equality and hashCode both use status and card, so two methods with the same card but
        // different status differ.
        return card == that.card
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + card.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethod(status=$status, card=$card)"
    }
}
